/*
 * Wraps an expression tree in a call of silver:core:just, building the call as compiler syntax
 * instead of evaluating anything. invoke decorates a PasPartial node only to hold its argument,
 * then places that argument, still unforced, into the new call. Factory lets the runtime call the
 * function through a NodeFactory with a one-element argument array.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PqName;
import silver.core.PbogusLoc;

/**
 * Function silver:compiler:extension:strategyattr:asPartial, Expr ::= e::Expr: the total
 * translation e of a strategy turned into a partial one.
 */
public final class PasPartial extends FunctionNode {
  /**
   * Slot of e in the child arrays; getChild, getChildLazy and Factory all use this same position.
   */
  public static final int i_e = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_asPartial;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, indexed by i_e.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_e;

  public PasPartial(final Object c_e) {
    super();
    this.child_e = c_e;
  }

  /**
   * The first call forces the thunk and caches the Expr in child_e; a value that is not an Expr
   * fails this cast.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_e();
      // Any index other than 0 gives null rather than an error.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    return "silver:compiler:extension:strategyattr:asPartial";
  }

  public static NExpr invoke(final OriginContext originCtx, final Object c_e) {
    try {
      // The node is decorated only so its child can be read back through childAsIsLazy. A single
      // location from PbogusLoc is then attached to the call, to the qualified name and to the
      // function reference alike, so nothing in the result points at a source position.
      final DecoratedNode context = new PasPartial(c_e).decorate(originCtx);
      // silver:core:just(e): the total translation turned into a partial one that always succeeds.
      final Object loc = PbogusLoc.invoke(originCtx);
      // The positional argument list holds e's stored thunk as is, so building the call never
      // forces e. The named-argument list is empty.
      return PmkFullFunctionInvocation.invoke(originCtx, loc, new PbaseExpr(false, PqName.invoke(originCtx, loc, new StringCatter("silver:core:just")), loc),
        new ConsCell(context.childAsIsLazy(i_e), ConsCell.nil), ConsCell.nil);
    } catch (final Throwable t) {
      // Any failure, including one raised while decorating, is rethrown with the function's name
      // so the trace shows where it happened.
      throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asPartial", t);
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read, and namedNotApplicable is ignored, because the type below lists
      // no named parameters.
      return PasPartial.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type reads as a one-argument function from Expr to Expr with an empty list of
      // named parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:asPartial";
    }
  }
}
