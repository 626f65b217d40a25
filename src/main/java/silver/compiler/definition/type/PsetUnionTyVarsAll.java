/*
 * Flattens a list of TyVar lists into one list with duplicates removed, by passing the argument
 * straight to silver.core's unions with an equality dictionary built from TyVar's compareTo and
 * isEqual members. The node is decorated only to hold the argument, which is read with
 * childAsIsLazy so it is not forced before unions needs it. Nothing is decorated below it, so no
 * attributes are shared. Factory provides the same call for reflective callers.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function setUnionTyVarsAll: the variables of all the lists in tvs, each once, in the order they
 * first occur.
 */
public final class PsetUnionTyVarsAll extends common.FunctionNode {
  public static final int i_tvs = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_setUnionTyVarsAll;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row for the single child, never filled, since the list argument is not decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PsetUnionTyVarsAll(Object c_tvs) {
    super();
    child_tvs = c_tvs;
  }

  private Object child_tvs;
  /**
   * Forces the list of lists and stores it back so later reads reuse the evaluated value.
   */
  public final ConsCell getChild_tvs() {
    ConsCell result = (ConsCell) Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tvs();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_tvs;
        default: return null;
        }
    }

    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 1;
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:setUnionTyVarsAll";
  }

  /**
   * Unlike setUnionTyVars, no wrapping list is built: tvs already is the list of lists that unions
   * takes, so it is handed over unchanged.
   */
  public static final ConsCell invoke(final common.OriginContext originCtx, Object c_tvs) {
    try {
      final DecoratedNode context = new PsetUnionTyVarsAll(c_tvs).decorate(originCtx);

      // Which TyVar values are merged as duplicates depends entirely on this dictionary's
      // equality.
      return silver.core.Punions.invoke(originCtx, new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), context.childAsIsLazy(0));
    } catch(Throwable t) {
      // Wraps any failure, including one raised while forcing tvs, with the function's name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:setUnionTyVarsAll", t);
    }
  }

    public static final class Factory extends common.NodeFactory<ConsCell> {
      public final ConsCell invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // children[0] is the list of lists; annotations are ignored.
        return PsetUnionTyVarsAll.invoke(origin, children[0]);
      }

      public final common.AppTypeRep getType() {
        // Describes [[TyVar]] -> [TyVar]: a one-argument function type applied to a list of TyVar
        // lists and then to the flat result list.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
      }

      public final String toString() { return "silver:compiler:definition:type:setUnionTyVarsAll"; }
    }

  public static final NodeFactory<ConsCell> factory = new Factory();

}
