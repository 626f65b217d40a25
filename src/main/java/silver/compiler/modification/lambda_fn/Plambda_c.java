package silver.compiler.modification.lambda_fn;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionRHS;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:lambda_fn:lambda_c
 * top::Expr ::= l::Lambda_kwd params::ProductionRHS arr::Arrow_t e::Expr
 *
 * The lambda expression as written: '\\' params '->' e.
 */
public final class Plambda_c extends NExpr {
  public static final int i_l = 0;
  public static final int i_params = 1;
  public static final int i_arr = 2;
  public static final int i_e = 3;
  public static final String[] childTypes = {null, "silver:compiler:definition:core:ProductionRHS", null, "silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambda_c;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[1] = new Lazy[NProductionRHS.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
  }

  private Object child_l;
  private Object child_params;
  private Object child_arr;
  private Object child_e;

  public Plambda_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_l = c_l;
    this.child_params = c_params;
    this.child_arr = c_arr;
    this.child_e = c_e;
  }
  public Plambda_c(final NOriginInfo origin, final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_l, c_params, c_arr, c_e, a_silver_core_location);
  }
  public Plambda_c(final boolean isUniqueInvocation, final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_l, c_params, c_arr, c_e, a_silver_core_location);
  }
  public Plambda_c(final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_l, c_params, c_arr, c_e, a_silver_core_location);
  }

  public final TLambda_kwd getChild_l() {
    final TLambda_kwd result = (TLambda_kwd) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  public final NProductionRHS getChild_params() {
    final NProductionRHS result = (NProductionRHS) Util.demand(this.child_params);
    this.child_params = result;
    return result;
  }

  public final TArrow_t getChild_arr() {
    final TArrow_t result = (TArrow_t) Util.demand(this.child_arr);
    this.child_arr = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_l: return getChild_l();
      case i_params: return getChild_params();
      case i_arr: return getChild_arr();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_l: return child_l;
      case i_params: return child_params;
      case i_arr: return child_arr;
      case i_e: return child_e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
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
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new Plambda_c(child_l, context.childUndecoratedLazy(1), child_arr, context.childUndecoratedLazy(3), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:lambda_fn:lambda_c erroneously claimed to forward");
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
    return "silver:compiler:modification:lambda_fn:lambda_c";
  }

  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), Reflection.getType(getChild_l()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(getChild_params()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'params' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), Reflection.getType(getChild_arr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'arr' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // This grammar installs no equation of its own on this production; other grammars may.
  }

  public static final RTTIManager.Prodleton<Plambda_c> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Plambda_c> {
    @Override
    public Plambda_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambda_c AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_l = null;
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "l", 4, 0, e);
      }
      Object c_params = null;
      try {
        c_params = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "params", 4, 1, e);
      }
      Object c_arr = null;
      try {
        c_arr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "arr", 4, 2, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "e", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "silver:core:location", e);
      }
      return new Plambda_c(c_l, c_params, c_arr, c_e, a_silver_core_location);
    }

    @Override
    public Plambda_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_params = children[counter];
      counter++;
      final Object c_arr = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Plambda_c(c_l, c_params, c_arr, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:lambda_fn:lambda_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "Lazy getLocalDecSite(final int key) ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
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

  @Override
  public RTTIManager.Prodleton<Plambda_c> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Plambda_c(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:lambda_fn:lambda_c";
    }
  }
}
