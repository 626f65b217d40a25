/*
 * Wraps an expression in a let that binds a new name to the whole aspect's left-hand side. invoke
 * reads two synthesized attributes from the already decorated ConvAspectLHS: aspectType for the
 * binding's type and aspectName for the bound value. From these it assembles the let token, the
 * binding list, the in token, the body and the end token. Every sub-tree is a Thunk, so nothing is
 * built until the returned Expr is examined. Every new token and node carries the single location
 * loc.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.NLocation;

/**
 * Function silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming: e inside a let
 * that binds varName to the left-hand side of the aspect, so that a rule written with a variable
 * pattern may use that variable for the whole tree: let varName::aspectType = aspectName in e end.
 */
public final class PmakeLetExprForTopRenaming extends FunctionNode {

  /**
   * All four arguments are stored as given; none is evaluated here.
   */
  public PmakeLetExprForTopRenaming(final Object c_varName, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
    super();
    this.child_varName = c_varName;
    this.child_aspectLHS = c_aspectLHS;
    this.child_e = c_e;
    this.child_loc = c_loc;
  }

  private Object child_varName;
  public static final int i_varName = 0;
  /**
   * Forces the new name on first use and caches it.
   */
  public final NName getChild_varName() { return (NName) (child_varName = Util.demand(child_varName)); }
  private Object child_aspectLHS;
  public static final int i_aspectLHS = 1;
  /**
   * Unlike the other children, the aspect's left-hand side arrives already decorated. It is
   * therefore cast to DecoratedNode rather than to a nonterminal type.
   */
  public final DecoratedNode getChild_aspectLHS() { return (DecoratedNode) (child_aspectLHS = Util.demand(child_aspectLHS)); }
  private Object child_e;
  public static final int i_e = 2;
  /**
   * Demand-and-cache for the body expression.
   */
  public final NExpr getChild_e() { return (NExpr) (child_e = Util.demand(child_e)); }
  private Object child_loc;
  public static final int i_loc = 3;
  /**
   * Demand-and-cache for the location shared by every new node.
   */
  public final NLocation getChild_loc() { return (NLocation) (child_loc = Util.demand(child_loc)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_varName: return getChild_varName();
    case i_aspectLHS: return getChild_aspectLHS();
    case i_e: return getChild_e();
    case i_loc: return getChild_loc();
    default: return null;
    }
  }

  /**
   * Returns any of the four children as stored, without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_varName: return child_varName;
    case i_aspectLHS: return child_aspectLHS;
    case i_e: return child_e;
    case i_loc: return child_loc;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so null is returned for every index.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Local count from Init, shared by occurs_local and the local tables.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeLetExprForTopRenaming;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Slot 1 is left null because the decorated aspectLHS needs no inherited attributes supplied
   * here. Only varName, e and loc get tables, each sized to its nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, following the four child indices.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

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
    return "silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming";
  }

  public static NExpr invoke(final OriginContext originCtx, final Object c_varName, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
    try {
      // The decorated context is what the nested thunks read their children through. Each thunk
      // captures it and reads from it only when evaluated.
      final DecoratedNode context = new PmakeLetExprForTopRenaming(c_varName, c_aspectLHS, c_e, c_loc).decorate(originCtx);
      // let varName::aspectType = aspectName in e end, every piece of new syntax at loc.
      return new Pletp_c(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        // Pletp_c takes, in order, the let token, the binding list, the in token, the body e, the
        // end token and the location annotation.
        public final Object eval() {
          // Tokens take the location value itself, so loc is forced here through childAsIs. Node
          // children receive it lazily through childAsIsLazy.
          return new TLet_kwd(new StringCatter("let"), context.childAsIs(i_loc));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Only one binding is made, so the single-element list form is used.
          return new PassignListSingle(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // PassignExpr takes, in order, the new name, the :: token, the type, the = token,
              // the bound expression and the location. The type is the aspectType attribute of the
              // decorated left-hand side, read lazily so that it is computed only when needed.
              return new PassignExpr(false, context.childAsIsLazy(i_varName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new TColonColon_t(new StringCatter("::"), context.childAsIs(i_loc));
                }
              }), ((DecoratedNode) context.childAsIs(i_aspectLHS)).contextSynthesizedLazy(Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new TEqual_t(new StringCatter("="), context.childAsIs(i_loc));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The bound value is a plain name reference whose identifier is the
                      // aspectName attribute of the same decorated left-hand side. Example: with
                      // varName v, aspectType T and aspectName t, the tree reads let v::T = t in e
                      // end.
                      return new PqNameId(false, ((DecoratedNode) context.childAsIs(i_aspectLHS)).contextSynthesizedLazy(Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), context.childAsIsLazy(i_loc));
                    }
                  }), context.childAsIsLazy(i_loc));
                }
              }), context.childAsIsLazy(i_loc));
            }
          }), context.childAsIsLazy(i_loc));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIn_kwd(new StringCatter("in"), context.childAsIs(i_loc));
        }
      }), context.childAsIsLazy(i_e), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        // The end token closes the let. The body e placed before it is passed on lazily and
        // unchanged, with varName in scope inside it.
        public final Object eval() {
          return new TEnd_kwd(new StringCatter("end"), context.childAsIs(i_loc));
        }
      }), context.childAsIsLazy(i_loc));
    } catch (final Throwable t) {
      // Failures are rethrown inside a TraceException naming this function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming", t);
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] to children[3] map to varName, aspectLHS, e and loc, in that order.
      return PmakeLetExprForTopRenaming.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final TypeRep getType() {
      // Type Name -> Decorated ConvAspectLHS -> Expr -> Location -> Expr. The second parameter is
      // wrapped in DecoratedTypeRep to match the already decorated child.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming";
    }
  }
}
