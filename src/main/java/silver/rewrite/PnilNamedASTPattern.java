/*
 * Implements a childless node for the NamedASTPatterns nonterminal whose pattern match always
 * succeeds with no bindings, plus the hooks that create it. Its two synthesized attributes are
 * defined in static arrays that all instances share, filled by initProductionAttributeDefinitions.
 * Until that runs, getSynthesized returns null. Constructors, Factory.invoke, reify and
 * constructDirect each return a new node that holds no fields of its own.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Production for the empty list of annotation patterns. It matches any annotations and binds
 * nothing.
 */
public final class PnilNamedASTPattern extends NNamedASTPatterns {
  /**
   * No children, so the list of child type names is empty.
   */
  public static final String[] childTypes = {};
  /**
   * Every local array below has this Init-supplied length, which bounds any key given to the local
   * getters.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilNamedASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by Init constants for NamedASTPatterns attributes; slots stay null until
   * initProductionAttributeDefinitions assigns them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedASTPatterns.num_syn_attrs];
  /**
   * No rows exist, so every key passed to getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedASTPatterns.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public PnilNamedASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  /**
   * The shorter overloads fill in null for the origin and false for uniqueness.
   */
  public PnilNamedASTPattern(final NOriginInfo origin) {
    this(origin, false);
  }
  public PnilNamedASTPattern(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PnilNamedASTPattern() {
    this((NOriginInfo) null);
  }

  @Override
  public Object getChild(final int index) {
    // With no children stored, every index returns null, and the lazy and declaration-site getters
    // below do the same.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // One shared definition per attribute for all nodes; an index at or beyond num_syn_attrs
    // throws.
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
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nothing to undecorate, so the node is its own undecorated form.
    return this;
  }

  @Override
  public boolean hasForward() {
    // Without a forward, the tables here must supply every attribute.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Raised only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilNamedASTPattern erroneously claimed to forward");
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
  public common.Lazy getLocal(final int key) {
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
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:rewrite:nilNamedASTPattern";
  }

  @Override
  public final common.TypeRep getType() {
    // Built fresh on each call; there are no child types to unify.
    return new common.BaseTypeRep("silver:rewrite:NamedASTPatterns");
  }

  /**
   * Each Lazy below ignores the decorated node's attributes and returns a fixed value.
   */
  static void initProductionAttributeDefinitions() {
    // An empty pattern list prints as no documents.
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // Annotations without a pattern are not checked, so the match always succeeds.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The result is just of an empty list rather than nothing, so a match succeeds and a
        // larger pattern list adds no bindings from this tail.
        return new silver.core.Pjust(false, common.ConsCell.nil);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilNamedASTPattern> {
    @Override
    public PnilNamedASTPattern reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Names and ASTs must pair up; the check runs only with assertions enabled.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTPatterns");
      // The requested type must unify with NamedASTPatterns, or the error reports both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTPattern AST.");
      }
      // For example, three children give "expected 0 child(ren), but got 3."
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // Any annotation name makes this comparison with the empty array fail.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // No child is reified, so origAST and rules go unused.
      return new PnilNamedASTPattern();
    }

    @Override
    public PnilNamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
      // Neither argument array is read; the result is always a new empty node.
      int counter = 0;
      counter = 0;
      return new PnilNamedASTPattern();
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:nilNamedASTPattern";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNamedASTPatterns> getNonterminalton() {
      return silver.rewrite.NNamedASTPatterns.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // No children appear after "::=".
      return "top::NamedASTPatterns ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return silver.rewrite.PnilNamedASTPattern.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PnilNamedASTPattern.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PnilNamedASTPattern.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PnilNamedASTPattern> getProdleton() {
    return prodleton;
  }

  /**
   * A single Prodleton for the production, shared through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PnilNamedASTPattern> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NNamedASTPatterns> {
    @Override
    public final NNamedASTPatterns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context, children and annotations are not read.
      return new silver.rewrite.PnilNamedASTPattern();
    }
    @Override
    public final common.AppTypeRep getType() {
      // A function of zero arguments that yields NamedASTPatterns.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:nilNamedASTPattern";
    }
  }

  /**
   * Shared factory for using the production by reference.
   */
  public static final NodeFactory<NNamedASTPatterns> factory = new Factory();
}
