/*
 * Builds the expression that fails the current monad, calling silver:core:fail with a message
 * naming the source location. invoke decorates a node holding the location, reads the location's
 * unparse attribute to form the message, turns it into a quoted string literal, and wraps it in a
 * call through PbuildApplication. Every node built takes loc as its location, so errors in the
 * produced expression point back to the same place.
 */
package silver.compiler.extension.implicit_monads;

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
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.core.NLocation;
import silver.core.PescapeString;

/**
 * Function silver:compiler:extension:implicit_monads:monadFail, Expr ::= loc::Location: the
 * monad's failure, with a message saying where.
 */
public final class PmonadFail extends FunctionNode {
  /**
   * Index of the only child, the location that both sits inside the message and is attached to
   * every built node.
   */
  public static final int i_loc = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadFail;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_loc;

  public PmonadFail(final Object c_loc) {
    super();
    this.child_loc = c_loc;
  }

  /**
   * Forces the location child once and stores the value back for later calls; the cast fails if it
   * is not an NLocation.
   */
  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; every other index gives null.
    switch (index) {
      case 0: return getChild_loc();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_loc;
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
    return "silver:compiler:extension:implicit_monads:monadFail";
  }

  /**
   * A failure while building the call is rethrown as a TraceException that names this function.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object c_loc) {
    try {
      final DecoratedNode context = new PmonadFail(c_loc).decorate(originCtx);
      // The monad's failure, silver:core:fail, applied to a message saying where it failed, at loc:
      // silver:core:fail("Failed at F.sv:3:4").
      final Object loc = context.childAsIsLazy(i_loc);
      // The location child is decorated to read its unparse attribute, and the text after "Failed
      // at " is exactly that string.
      final StringCatter message = new StringCatter("Failed at " + context.childDecorated(i_loc).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location));
      // The message goes through PescapeString and then between double quotes, giving the token
      // text of a string literal, which becomes the single argument of silver:core:fail.
      return PbuildApplication.invoke(originCtx, new PbaseExpr(false, PqName.invoke(originCtx, loc, new StringCatter("silver:core:fail")), loc), new ConsCell(new PstringConst(false, new TString_t(new StringCatter("\"" + PescapeString.invoke(originCtx, message) + "\""), loc), loc), ConsCell.nil), loc);
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadFail", t);
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The location is the first and only element of the children array.
      return PmonadFail.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type Location -> Expr, a one-argument function rep applied to Location.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadFail";
    }
  }
}
