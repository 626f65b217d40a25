/*
 * Builds the Expr for applying a function expression to a list of positional arguments and a list
 * of (name, value) pairs. invoke wraps the four inputs in a node of this class and decorates it,
 * so they are read back through the decorated context. It then folds each list into a left-nested
 * argument chain and picks the application production from whether each chain was started. Every
 * token it makes carries the location child. Any failure on the way surfaces as a TraceException
 * naming the function.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function mkFullFunctionInvocation: the application, at location l, of the expression e to the
 * positional arguments es and the named arguments ns, each a pair of the annotation name and its value.
 * With no arguments at all it is applicationEmpty; with positional arguments only, applicationExpr;
 * with named ones only, applicationAnno; with both, applicationFull. Arguments keep their order, the
 * first in a oneAppExprs (or oneAnnoAppExprs) and each next one added by snocAppExprs (or
 * snocAnnoAppExprs).
 */
public final class PmkFullFunctionInvocation extends FunctionNode {

  /**
   * Child indices, in constructor order, shared by getChild, getChildLazy and the
   * context.childAsIs calls in invoke.
   */
  public static final int i_l = 0;
  public static final int i_e = 1;
  public static final int i_es = 2;
  public static final int i_ns = 3;
  /**
   * The count comes from Init, and all the local tables below are sized from it and shared by
   * every instance.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkFullFunctionInvocation;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_l;
  private Object child_e;
  private Object child_es;
  private Object child_ns;

  /**
   * Children are stored as given, possibly as unevaluated thunks, and nothing is forced here.
   */
  public PmkFullFunctionInvocation(final Object c_l, final Object c_e, final Object c_es, final Object c_ns) {
    super();
    this.child_l = c_l;
    this.child_e = c_e;
    this.child_es = c_es;
    this.child_ns = c_ns;
  }

  /**
   * The first call forces the stored thunk and writes the result back, so later calls and
   * getChildLazy see the forced value.
   */
  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_l);
    child_l = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final ConsCell getChild_es() {
    final ConsCell result = (ConsCell) Util.demand(child_es);
    child_es = result;
    return result;
  }

  public final ConsCell getChild_ns() {
    final ConsCell result = (ConsCell) Util.demand(child_ns);
    child_ns = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_l();
      case 1: return getChild_e();
      case 2: return getChild_es();
      case 3: return getChild_ns();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_l;
      case 1: return child_e;
      case 2: return child_es;
      case 3: return child_ns;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() { return 4; }

  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:mkFullFunctionInvocation";
  }

  /**
   * originCtx is used both for decorating the node and for building each qualified name.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object c_l, final Object c_e, final Object c_es, final Object c_ns) {
    try {
      final DecoratedNode context = new PmkFullFunctionInvocation(c_l, c_e, c_es, c_ns).decorate(originCtx);
      // l stays lazy and is handed to every built node, while the tokens below force it through
      // childAsIs.
      final Object l = context.childAsIsLazy(i_l);
      // Both lists are forced as lists, but positional heads are passed on with headLazy, so
      // argument expressions are not evaluated here.
      final ConsCell es = (ConsCell) context.childAsIs(i_es);
      final ConsCell ns = (ConsCell) context.childAsIs(i_ns);
      // Positional arguments, each given (presentAppExpr).
      Object args = null;
      // With es = [a, b, c] the chain is snoc(snoc(one(a), ",", b), ",", c), and an empty es
      // leaves args null.
      for (ConsCell c = es; !c.nil(); c = c.tail()) {
        final Object arg = new PpresentAppExpr(false, c.headLazy(), l);
        // Each snocAppExprs gets its own new comma token.
        args = args == null ? new PoneAppExprs(false, arg, l) : new PsnocAppExprs(false, args, new TComma_t(new StringCatter(","), context.childAsIs(i_l)), arg, l);
      }
      // Named arguments: name = value, the name qualified as written.
      Object annos = null;
      for (ConsCell c = ns; !c.nil(); c = c.tail()) {
        // Named heads are forced because both halves of the pair are read; a head that is not an
        // NPair throws ClassCastException, which the catch below wraps.
        final silver.core.NPair p = (silver.core.NPair) c.head();
        // For the pair ("x", v) this yields annoExpr(qName "x", "=", presentAppExpr(v)).
        final Object anno = new PannoExpr(false, PqName.invoke(originCtx, l, p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)), new TEqual_t(new StringCatter("="), context.childAsIs(i_l)), new PpresentAppExpr(false, p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair), l), l);
        annos = annos == null ? new PoneAnnoAppExprs(false, anno, l) : new PsnocAnnoAppExprs(false, annos, new TComma_t(new StringCatter(","), context.childAsIs(i_l)), anno, l);
      }
      // One pair of parentheses is made and passed to whichever application is built.
      final TLParen_t lp = new TLParen_t(new StringCatter("("), context.childAsIs(i_l));
      final TRParen_t rp = new TRParen_t(new StringCatter(")"), context.childAsIs(i_l));
      // args and annos are assigned only inside their loops, so null here means the list was
      // empty.
      if (args == null && annos == null) {
        return new PapplicationEmpty(false, context.childAsIsLazy(i_e), lp, rp, l);
      } else if (annos == null) {
        return new PapplicationExpr(false, context.childAsIsLazy(i_e), lp, args, rp, l);
      } else if (args == null) {
        return new PapplicationAnno(false, context.childAsIsLazy(i_e), lp, annos, rp, l);
      } else {
        // The extra comma separates the last positional argument from the first named one.
        return new PapplicationFull(false, context.childAsIsLazy(i_e), lp, args, new TComma_t(new StringCatter(","), context.childAsIs(i_l)), annos, rp, l);
      }
    } catch (final Throwable t) {
      // The catch takes any Throwable, including errors from forcing children, and keeps it as the
      // cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:mkFullFunctionInvocation", t);
    }
  }


  /**
   * Exposes invoke as a function value of the type given by getType.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are read by position as l, e, es, ns, and the named-argument array is ignored.
      return PmkFullFunctionInvocation.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final TypeRep getType() {
      // The curried type is Location -> Expr -> [Expr] -> [Pair<String, Expr>] -> Expr, built from
      // a four-argument function type applied one argument at a time.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:mkFullFunctionInvocation";
    }
  }
}
