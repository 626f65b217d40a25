/*
 * Defines the childless ASTExpr production that marks a left-out argument. Its only equation here
 * makes pp print "_". As in the other childless productions, the static Lazy tables are shared by
 * all instances and filled by initProductionAttributeDefinitions before decoration; child
 * accessors return null and undecoration returns the node itself. The Prodleton validates an AST
 * of this production before building a node, while the Factory builds one without checking its
 * arguments.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Production for an argument left out of an application, written "_". It stands only as a
 * positional or named argument: there appValues and namedAppValue give nothing for it, so
 * applyAST returns a partial application.
 */
public final class PmissingArgASTExpr extends NASTExpr {
  /**
   * No children, so no child types.
   */
  public static final String[] childTypes = {};
  /**
   * Sizes every per-local array below from the Init count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_missingArgASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by the NASTExpr synthesized-attribute constants; only slots assigned in
   * initProductionAttributeDefinitions hold equations.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  /**
   * Zero rows, so looking up inherited attributes for any child index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Stays all null, since hasForward is false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public PmissingArgASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation) {
    // The origin is not kept; only the uniqueness flag is passed to NASTExpr.
    super(isUniqueInvocation);
  }
  public PmissingArgASTExpr(final NOriginInfo origin) {
    this(origin, false);
  }
  public PmissingArgASTExpr(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PmissingArgASTExpr() {
    // The cast picks the NOriginInfo overload; a bare null would be ambiguous with no boolean
    // overload taking an object.
    this((NOriginInfo) null);
  }

  /**
   * Returns null for any index because the production has no children.
   */
  @Override
  public Object getChild(final int index) {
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

  /**
   * Must match getChildCount in the Prodleton.
   */
  @Override
  public final int getNumberOfChildren() {
    return 0;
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

  /**
   * With no children, the node is already its own undecorated form.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward, which is false.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:missingArgASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:missingArgASTExpr";
  }

  /**
   * A fixed type with no variables, so no child types need unifying.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Sets only the pp slot of this production's synthesized table.
   */
  static void initProductionAttributeDefinitions() {
    // A missing argument prints as "_".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Ptext(false, new common.StringCatter("_"));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PmissingArgASTExpr> {
    /**
     * Applies the same three checks as the other productions (result type, child count, annotation
     * names) before building a node.
     */
    @Override
    public PmissingArgASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // Rejects reification at any type that cannot unify with ASTExpr.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:missingArgASTExpr AST.");
      }
      // An AST of this production with any children is rejected.
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:rewrite:missingArgASTExpr expected 0 child(ren), but got " + childASTs.length + ".");
      }
      // Any annotation name at all makes the comparison fail.
      final String[] expectedAnnotationNames = new String[] { };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:missingArgASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // rules is unused, since there are no children to reify.
      return new PmissingArgASTExpr();
    }

    /**
     * Neither array is read.
     */
    @Override
    public PmissingArgASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PmissingArgASTExpr();
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:missingArgASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return silver.rewrite.NASTExpr.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // The empty right-hand side states that the production takes zero children.
      return "top::ASTExpr ::= ";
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
      return silver.rewrite.PmissingArgASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PmissingArgASTExpr.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PmissingArgASTExpr.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PmissingArgASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Shared Prodleton instance returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PmissingArgASTExpr> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a node and ignores all arguments.
      return new silver.rewrite.PmissingArgASTExpr();
    }
    @Override
    public final common.AppTypeRep getType() {
      // A zero-argument function type applied to ASTExpr.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:missingArgASTExpr";
    }
  }

  /**
   * Shared factory for the production as a function value.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();
}
