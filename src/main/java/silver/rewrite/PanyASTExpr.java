/*
 * Defines the anyASTExpr production, which wraps a value `x` of any type as an ASTExpr node. Its
 * `pp` and `value` synthesized attributes are both computed by reflecting `x` into a
 * silver:core:AST through Preflect.invoke. The child is stored possibly unevaluated, forced on
 * first access and then cached. The static attribute tables are indexed by slots counted in Init,
 * and the two synthesized entries stay null until initProductionAttributeDefinitions runs. The
 * nested Prodleton rebuilds the node from an AST after checking type, child count and annotations,
 * and Factory builds it directly from a child array.
 */
package silver.rewrite;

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
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.reflect.util.Preflect;

public final class PanyASTExpr extends NASTExpr {
  /**
   * Position of child `x`, shared by getChild, getChildLazy, the attribute definitions and the
   * reify error trace.
   */
  public static final int i_x = 0;

  /**
   * One slot per child; the single slot for `x` holds null.
   */
  public static final String childTypes[] = { null };

  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_anyASTExpr;

  public static final String occurs_local[] = new String[PanyASTExpr.num_local_attrs];

  public static final Lazy synthesizedAttributes[] = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * One row per child, but no row is allocated in this class, so getChildInheritedAttributes(0)
   * yields null unless filled elsewhere.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[PanyASTExpr.num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[PanyASTExpr.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PanyASTExpr.num_local_attrs][];
  public static final Lazy forwardInheritedAttributes[] = new Lazy[NASTExpr.num_inh_attrs];

  public static final boolean localIsForward[] = new boolean[PanyASTExpr.num_local_attrs];
  /**
   * The entry for `x` is -1.
   */
  public static final int childInhContextTypeVars[] = new int[] { -1 };
  public static final int localInhContextTypeVars[] = new int[PanyASTExpr.num_local_attrs];

  /**
   * Holds either a pending computation or the already-forced value; getChild_x overwrites it with
   * the forced result.
   */
  private Object child_x;

  /**
   * The boolean is handed to the superclass, and `c_x` may still be unevaluated.
   */
  public PanyASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_x) {
    super(isUniqueInvocation);

    this.child_x = c_x;
  }

  public PanyASTExpr(final NOriginInfo origin, final Object c_x) {
    this(origin, false, c_x);
  }

  public PanyASTExpr(final boolean isUniqueInvocation, final Object c_x) {
    this(null, isUniqueInvocation, c_x);
  }

  public PanyASTExpr(final Object c_x) {
    this(null, c_x);
  }

  /**
   * Util.demand forces a pending child value, and writing it back means later calls do not
   * evaluate it again.
   */
  public final Object getChild_x() {
    final Object result = (Object)Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case PanyASTExpr.i_x:
      return this.getChild_x();
    default:
      return null;
    }
  }

  /**
   * Returns the stored field as is, possibly unforced, so callers can pass the child on without
   * evaluating it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case PanyASTExpr.i_x:
      return this.child_x;
    default:
      return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) {
    return PanyASTExpr.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PanyASTExpr.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return PanyASTExpr.childInheritedAttributes[key];
  }

  /**
   * The production has no forward, so undecorating gives back this same node.
   */
  public Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable if a caller ignores hasForward returning false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError ("Production silver:rewrite:anyASTExpr erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return PanyASTExpr.forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(final int key) {
    return PanyASTExpr.localIsForward[key];
  }

  public Lazy getLocal(final int key) {
    return PanyASTExpr.localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return PanyASTExpr.localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PanyASTExpr.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PanyASTExpr.occurs_local[index];
  }

  public String getName() {
    return "silver:rewrite:anyASTExpr";
  }

  /**
   * Unifying a fresh type variable with the runtime type of `x` forces the child, and any
   * reflection or unification failure is rethrown naming child `x`. The result is always the base
   * type ASTExpr, whatever the type of `x`.
   */
  public final TypeRep getType() {
    final VarTypeRep freshTypeVar_35084 = new VarTypeRep();
    try {
      if (!TypeRep.unify(freshTypeVar_35084, Reflection.getType(getChild_x()))) {
        throw new SilverInternalError ("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'x' of production 'silver:rewrite:anyASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  static void initProductionAttributeDefinitions() {
    // pp: reflects the raw child into an AST under an origin naming this node, decorates it with
    // no inherited attributes, and reads the AST's own pp attribute.
    PanyASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Preflect.invoke(new OriginContext(context.getNode(), null), ((Object)(context.childAsIsLazy(PanyASTExpr.i_x)))).decorate(context, (Lazy[])null).synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST);
      }
    };
    // value: the reflected AST itself, returned undecorated.
    PanyASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Preflect.invoke(new OriginContext(context.getNode(), null), ((Object)(context.childAsIsLazy(PanyASTExpr.i_x))));
      }
    };
  }
  public static final RTTIManager.Prodleton<PanyASTExpr> prodleton = new PanyASTExpr.Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PanyASTExpr> {
    /**
     * Rebuilds the node from an AST. The requested result type must unify with ASTExpr, there must
     * be exactly one child AST and there must be no annotations. The child is reified against a
     * fresh type variable, so a child of any type is accepted.
     */
    public PanyASTExpr reify(
        final NAST   origAST,
        final ConsCell  rules,
        final TypeRep   resultType,
        final NAST       childASTs[],
        final String   annotationNames[],
        final NAST     annotationASTs[]) {
      // Only checked when assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final VarTypeRep freshTypeVar_35084 = new VarTypeRep();
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError ("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:anyASTExpr AST.");
      }
      // For example, two child ASTs raise "expected 1 child(ren), but got 2."
      if (childASTs.length != 1) {
        throw new SilverError ("Production silver:rewrite:anyASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String [] expectedAnnotationNames = new String[] {
      };
      // The expected list is empty, so any annotation name at all causes this error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError ("Production silver:rewrite:anyASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_x = null;
      try {
        c_x = (Object)Reflection.reify(rules, freshTypeVar_35084, childASTs[PanyASTExpr.i_x]);
      } catch (SilverException e) {
        // The child position is reported one-based, i_x + 1 = 1.
        throw new ChildReifyTraceException("silver:rewrite:anyASTExpr", "x", PanyASTExpr.i_x + 1, 0, e);
      }
      return new PanyASTExpr(c_x);
    }
    /**
     * Takes children positionally from index 0; with zero annotations, the annotations array is
     * not read.
     */
    public PanyASTExpr constructDirect(
        final Object   children[],
        final Object annotations[]) {
      int counter = 0;
      Object c_x = children[counter];
      counter++;
      counter = 0;
      return new PanyASTExpr(c_x);
    }
    public String getName() { return "silver:rewrite:anyASTExpr"; }
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
    /**
     * Signature text: the child `x` has type variable `a` and the result is ASTExpr.
     */
    public String getTypeUnparse() { return "top::ASTExpr ::= x::a "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String [] getOccursInh() { return PanyASTExpr.occurs_inh; }
    public String [] getChildTypes() { return PanyASTExpr.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PanyASTExpr.childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PanyASTExpr> getProdleton() {
    return PanyASTExpr.prodleton;
  }

  public static final NodeFactory<NASTExpr> factory = new PanyASTExpr.Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Stores children[0] without forcing it.
      return new PanyASTExpr(children[0]);
    }
    /**
     * The type is a one-parameter function whose argument is a fresh type variable and whose
     * result is ASTExpr; the empty array means no named parameters.
     */
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_35084 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String [] {
    }), freshTypeVar_35084), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() { return "silver:rewrite:anyASTExpr"; }
  }
}
