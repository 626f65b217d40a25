/*
 * Defines a childless node for the NamedASTExprs nonterminal, whose three synthesized attributes
 * are all the empty list, together with the factory and reflection hooks that create it. The
 * attribute definitions sit in static arrays that every instance shares, and
 * initProductionAttributeDefinitions fills them. Until it runs, getSynthesized returns null for
 * each index. Every construction path, whether a constructor, Factory.invoke, reify or
 * constructDirect, returns a new node that stores no fields of its own.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Production for the empty list of named expressions: a let with no bindings, or an application
 * with no named arguments.
 */
public final class PnilNamedASTExpr extends NNamedASTExprs {
  /**
   * No children, so there are no child type names to report.
   */
  public static final String[] childTypes = {};
  /**
   * Init supplies the local count, and every local array below has that length, so keys for the
   * local getters must stay under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilNamedASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by the Init constants for NamedASTExprs attributes; slots not assigned in
   * initProductionAttributeDefinitions remain null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedASTExprs.num_syn_attrs];
  /**
   * Zero rows, so any key passed to getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedASTExprs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public PnilNamedASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  /**
   * The shorter constructors pass null for a missing origin and false for a missing uniqueness
   * flag.
   */
  public PnilNamedASTExpr(final NOriginInfo origin) {
    this(origin, false);
  }
  public PnilNamedASTExpr(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PnilNamedASTExpr() {
    this((NOriginInfo) null);
  }

  @Override
  public Object getChild(final int index) {
    // Any index yields null, 0 included, since nothing is stored as a child; the lazy and
    // declaration-site getters match this.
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
    // All instances share this table; an index past num_syn_attrs throws instead of returning
    // null.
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
    // No child needs undecorating, so the same node is returned.
    return this;
  }

  @Override
  public boolean hasForward() {
    // No forward exists, so every attribute must be defined in this production's tables.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Only a caller that ignored the false from hasForward can reach this, and it gets an internal
    // error.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilNamedASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:nilNamedASTExpr";
  }

  @Override
  public final common.TypeRep getType() {
    // A new type object on each call; no child types take part.
    return new common.BaseTypeRep("silver:rewrite:NamedASTExprs");
  }

  /**
   * Each Lazy below returns the shared empty list when demanded, whatever the decorated node's
   * inherited attributes are.
   */
  static void initProductionAttributeDefinitions() {
    // No bindings or arguments means nothing to print, so the list of documents is empty.
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // A let with no bindings adds no names to the environment its body sees.
    synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // An application with no named arguments supplies an empty named-argument list.
    synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilNamedASTExpr> {
    @Override
    public PnilNamedASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Names and ASTs must pair up one to one; the check is skipped when assertions are disabled.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTExprs");
      // Fails unless the requested type unifies with NamedASTExprs, and the message shows both
      // types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTExpr AST.");
      }
      // For example, one child gives "expected 0 child(ren), but got 1."
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTExpr expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // Passes only when no annotation names are given.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Nothing in origAST or rules is needed, as there is no child to reify.
      return new PnilNamedASTExpr();
    }

    @Override
    public PnilNamedASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Both input arrays are left unread and a new empty node is returned.
      int counter = 0;
      counter = 0;
      return new PnilNamedASTExpr();
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:nilNamedASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNamedASTExprs> getNonterminalton() {
      return silver.rewrite.NNamedASTExprs.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // The signature lists no children after "::=".
      return "top::NamedASTExprs ::= ";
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
      return silver.rewrite.PnilNamedASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PnilNamedASTExpr.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PnilNamedASTExpr.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PnilNamedASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton shared by every instance, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PnilNamedASTExpr> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NNamedASTExprs> {
    @Override
    public final NNamedASTExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores the origin context, children and annotations.
      return new silver.rewrite.PnilNamedASTExpr();
    }
    @Override
    public final common.AppTypeRep getType() {
      // A zero-argument function type that yields NamedASTExprs.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:rewrite:NamedASTExprs"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:nilNamedASTExpr";
    }
  }

  /**
   * Shared factory for applying the production by reference.
   */
  public static final NodeFactory<NNamedASTExprs> factory = new Factory();
}
