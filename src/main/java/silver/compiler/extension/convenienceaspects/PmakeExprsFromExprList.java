/*
 * Builds a comma-separated Exprs tree from a list of Expr. An empty list yields an empty Exprs
 * located at defaultLoc. Otherwise foldrLastElem nests one cons per element and a single node for
 * the last one, so [e1,e2,e3] becomes cons(e1, ",", cons(e2, ",", single(e3))). Each node is
 * located at its head expression.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.core.NExprs;
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsEmpty;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.PfoldrLastElem;
import silver.core.Pnull;

public final class PmakeExprsFromExprList extends FunctionNode {
  /**
   * Child index of the expression list.
   */
  public static final int i_l = 0;
  /**
   * Child index of the location used only when the list is empty.
   */
  public static final int i_defaultLoc = 1;
  // silver:compiler:extension:convenienceaspects:makeExprsFromExprList l::[Expr] defaultLoc::Location  ==>  Exprs 
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList;
  public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList];
  /**
   * One slot per child, l and defaultLoc.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList];
  public static final common.Lazy[] localDecSites = new common.Lazy[Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList];;
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList][];
  /**
   * One entry per child, matching the two children reported by getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};;
  public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList];
  

  public PmakeExprsFromExprList(final Object c_l, final Object c_defaultLoc) {
    super();
    child_l = c_l;
    child_defaultLoc = c_defaultLoc;
  }

  private Object child_l;
  public final ConsCell getChild_l() {
    // Forces the list if it is still lazy and caches it in child_l, so later calls skip
    // re-evaluation.
    ConsCell tmp_l = (ConsCell) common.Util.demand(child_l);
    child_l = tmp_l;
    return tmp_l;
  }

  private Object child_defaultLoc;
  public final NLocation getChild_defaultLoc() {
    // Same force-and-cache step for the default location.
    NLocation tmp_defaultLoc = (NLocation) common.Util.demand(child_defaultLoc);
    child_defaultLoc = tmp_defaultLoc;
    return tmp_defaultLoc;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_l();
    case 1: return getChild_defaultLoc();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns children unforced; an index other than 0 or 1 yields null.
    case 0: return child_l;
    case 1: return child_defaultLoc;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // Neither child has a decoration site, so every index yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:makeExprsFromExprList";
  }

  public static NExprs invoke(final OriginContext originCtx, final Object c_l, final Object c_defaultLoc)  {
    try {
      // Decorating a fresh node gives context, whose childAsIsLazy accessors pass the undecorated
      // arguments on lazily.
      common.DecoratedNode context = (new PmakeExprsFromExprList(c_l, c_defaultLoc)).decorate(originCtx);
      // null on the list picks the branch. Only the empty case reads defaultLoc, since non-empty
      // results take locations from their elements.
      return (NExprs)((Pnull.invoke(originCtx, context.childAsIsLazy(0)).booleanValue())
      ? new PexprsEmpty(false, context.childAsIsLazy(1))
      : PfoldrLastElem.invoke(originCtx, new NodeFactory<NExprs>() {
        public final NExprs invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
          // Builds one cons node. Argument 0 is the current element and argument 1 is the Exprs
          // already built for the elements after it.
          return new PexprsCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return common.Util.demandIndex(lambdaArgs, 0);
            }
          })
          , new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The separator token is a new comma carrying a bogus location, since the list holds
              // no source commas.
              return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
            }
          })
          , new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return common.Util.demandIndex(lambdaArgs, 1);
            }
          })
          , new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The cons node takes its head expression's location. For [e1,e2] the outer node is
              // located at e1.
              return ((Alocation)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_location();
            }
          })
          );
        }
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs"));
        }
        @Override
        public final String toString() {
         return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:78:8";
        }
      }, new NodeFactory<NExprs>() {
        public final NExprs invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
          // The last element becomes a single node, so a one-element list yields single(e) with no
          // comma.
          return new PexprsSingle(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return common.Util.demandIndex(lambdaArgs, 0);
            }
          })
          , new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The single node is located at its own expression.
              return ((Alocation)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_location();
            }
          })
          );
        }
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs"));
        }
        @Override
        public final String toString() {
         return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:79:8";
        }
      }, context.childAsIsLazy(0)));
    } catch (final Throwable t) {throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:convenienceaspects:makeExprsFromExprList", t);
    }
  }

  public static final class Factory extends NodeFactory<NExprs> {
    /**
     * Adapts the children-array call form to invoke, passing children[0] as the list and
     * children[1] as the default location.
     */
    public final NExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeExprsFromExprList.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Reports the function type from a list of Expr and a Location to Exprs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs"));
    }

    @Override
    public final String toString() {
     return "silver:compiler:extension:convenienceaspects:makeExprsFromExprList";
    }
  }

  @SuppressWarnings("unused")
  public static final NodeFactory<NExprs> factory = new Factory();
}
