/*
 * Wraps a given expression in a fallback call, built as compiler syntax, whose default is an error
 * call carrying a message with the pretty-printed type t. invoke decorates a PasTotal node only to
 * hold its two children. It forces t to print it, but hands e to the call as its stored thunk.
 * Factory exposes the function to the runtime as a NodeFactory taking t and then e.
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
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PprettyType;
import silver.core.PbogusLoc;
import silver.core.PescapeString;

/**
 * Function silver:compiler:extension:strategyattr:asTotal, Expr ::= t::Type e::Expr: the partial
 * translation e of a strategy on terms of type t turned into a total one.
 */
public final class PasTotal extends FunctionNode {
  /**
   * Child slots: t first, then e. Factory, getChild and getChildLazy all use this order.
   */
  public static final int i_t = 0;
  public static final int i_e = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_asTotal;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per child, indexed by i_t and i_e.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_t;
  private Object child_e;

  public PasTotal(final Object c_t, final Object c_e) {
    super();
    this.child_t = c_t;
    this.child_e = c_e;
  }

  /**
   * Forces and caches the Type child; a value of another class fails the cast on first demand.
   */
  public final NType getChild_t() {
    final NType result = (NType) Util.demand(child_t);
    child_t = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_t();
      case 1: return getChild_e();
      // Indexes past 1 give null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object, thunk or value, without forcing it.
    switch (index) {
      case 0: return child_t;
      case 1: return child_e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:extension:strategyattr:asTotal";
  }

  public static NExpr invoke(final OriginContext originCtx, final Object c_t, final Object c_e) {
    try {
      // The node exists only so both children can be read back through childAsIsLazy. t is forced
      // by PprettyType while the message is built; e never is.
      final DecoratedNode context = new PasTotal(c_t, c_e).decorate(originCtx);
      // silver:core:fromMaybe(silver:core:error("..."), e): the partial translation turned into a total
      // one, which raises an error naming the type t when the strategy fails.
      final Object loc = PbogusLoc.invoke(originCtx);
      // The token text is the escaped sentence wrapped in one pair of double quotes, as a
      // string-literal token is written in source. Example: if t prints as [String], the text is
      // the sentence ending in "of type [String]", surrounded by quotes, and escaping leaves it
      // unchanged because it holds no quote or backslash.
      final Object message = new PstringConst(false,
        new TString_t(new StringCatter("\"" + PescapeString.invoke(originCtx, new StringCatter("Total strategy failed to apply on a term of type " + PprettyType.invoke(originCtx, context.childAsIsLazy(i_t)))) + "\""), loc), loc);
      // error gets the message as its only positional argument and no named ones.
      final Object error = PmkFullFunctionInvocation.invoke(originCtx, loc, new PbaseExpr(false, PqName.invoke(originCtx, loc, new StringCatter("silver:core:error")), loc),
        new ConsCell(message, ConsCell.nil), ConsCell.nil);
      // Argument order matters: the error call comes first and e second, the order in which
      // fromMaybe takes its default and its Maybe value. Swapping them would pass the Maybe where
      // the default belongs.
      return PmkFullFunctionInvocation.invoke(originCtx, loc, new PbaseExpr(false, PqName.invoke(originCtx, loc, new StringCatter("silver:core:fromMaybe")), loc),
        new ConsCell(error, new ConsCell(context.childAsIsLazy(i_e), ConsCell.nil)), ConsCell.nil);
    } catch (final Throwable t) {
      // Errors from decorating, printing the type or building the syntax are all rethrown with
      // this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asTotal", t);
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is t and children[1] is e; named arguments are ignored.
      return PasTotal.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried two-argument function type, Type then Expr, giving Expr, with no named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:asTotal";
    }
  }
}
