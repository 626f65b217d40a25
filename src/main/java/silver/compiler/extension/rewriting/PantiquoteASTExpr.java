/*
 * Defines a non-forwarding ASTExpr node whose only child is an Expr and which takes no
 * annotations. The getters read shared static tables; this grammar installs nothing in them, so
 * every attribute value comes from equations that other grammars place there. Nodes come from the
 * constructors, from Factory.invoke with a positional child array, or from Prodleton.reify. reify
 * checks the requested type, requires exactly one child and no annotations, and then reifies that
 * child as an Expr.
 */
package silver.compiler.extension.rewriting;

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

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.rewrite.NASTExpr;

/**
 * Production silver:compiler:extension:rewriting:antiquoteASTExpr, top::ASTExpr ::= e::Expr: an
 * expression standing inside a reflected term, put back in place when the term is translated to an
 * expression. It never forwards.
 */
public final class PantiquoteASTExpr extends NASTExpr {
  /**
   * Index of child e. getChild and getChildLazy switch on the literal 0, so both have to change
   * together with this value.
   */
  public static final int i_e = 0;
  /**
   * Slot 0 names the Expr nonterminal, which matches the type checked in getType and reify.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr"};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_antiquoteASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row for e, never allocated here, so it stays null unless another grammar fills it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Either the unevaluated argument or, once getChild_e has run, the forced Expr.
   */
  private Object child_e;

  /**
   * Only the uniqueness flag reaches NASTExpr, because this production carries no location
   * annotation, as getAnnoCount's 0 also shows.
   */
  public PantiquoteASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
    super(isUniqueInvocation);
    this.child_e = c_e;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PantiquoteASTExpr(final NOriginInfo origin, final Object c_e) {
    this(origin, false, c_e);
  }

  /**
   * Passes a null origin.
   */
  public PantiquoteASTExpr(final boolean isUniqueInvocation, final Object c_e) {
    this(null, isUniqueInvocation, c_e);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PantiquoteASTExpr(final Object c_e) {
    this((NOriginInfo) null, c_e);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final NExpr getChild_e() {
    // A value that is not an NExpr makes the cast throw ClassCastException. In that case the field
    // is left holding the unforced value.
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Forces and caches e; any index other than 0 returns null.
      case 0: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // No forcing happens here, so the caller sees whatever child_e currently holds.
      case 0: return child_e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // null for every slot that no grammar has filled.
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
    // The new node reuses child_e as currently stored, forced or not, and takes the default null
    // origin and false uniqueness flag.
    return new PantiquoteASTExpr(child_e);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:extension:rewriting:antiquoteASTExpr erroneously claimed to forward");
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
    return "silver:compiler:extension:rewriting:antiquoteASTExpr";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // getChild_e forces the child before the check. A forcing error or a failed unification
      // becomes a TraceException that names child e.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:rewriting:antiquoteASTExpr'", e);
    }
    // The node's own type is always ASTExpr, whatever Expr the child holds.
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  static void initProductionAttributeDefinitions() {
    // This grammar installs no equation of its own here; the tables stay as other grammars leave
    // them.
  }

  public static final RTTIManager.Prodleton<PantiquoteASTExpr> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PantiquoteASTExpr> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteASTExpr> {
    @Override
    public PantiquoteASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      // The requested result type has to unify with ASTExpr, or reify throws before looking at any
      // child.
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:antiquoteASTExpr AST.");
      }
      // Exactly one child AST is accepted.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // The expected list is empty, so any annotation at all, even a single one, is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try {
        // Reifies the one child as an Expr. A failure is wrapped with child name e, count 1 and
        // index 0.
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:antiquoteASTExpr", "e", 1, 0, e);
      }
      return new PantiquoteASTExpr(c_e);
    }

    @Override
    public PantiquoteASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // The annos array is never read, because the production has no annotations.
      final Object c_e = children[0];
      return new PantiquoteASTExpr(c_e);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:rewriting:antiquoteASTExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ASTExpr ::= e::Expr ";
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

  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses children[0] only; the annotations array and originCtx are not read.
      return new PantiquoteASTExpr(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // FunctionTypeRep(1, {}) stands for one positional parameter and no named ones. It is
      // applied to Expr and then to the result ASTExpr.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:rewriting:antiquoteASTExpr";
    }
  }
}
