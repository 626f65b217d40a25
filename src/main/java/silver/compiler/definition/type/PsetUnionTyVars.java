/*
 * Merges two lists of TyVar into one by handing both, as a two-element list, to silver.core's
 * unions together with an equality dictionary built from TyVar's compareTo and isEqual members.
 * The node is decorated only to hold the arguments; the body reads them with childAsIsLazy, so
 * neither list is forced here and each is evaluated only when unions demands it. No child is
 * decorated, so no inherited attributes flow anywhere. Factory lets reflective callers pass the
 * two lists in an Object array.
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
 * Function setUnionTyVars: the variables of tv1 followed by those of tv2 that are not in tv1, each
 * once.
 */
public final class PsetUnionTyVars extends common.FunctionNode {
  public static final int i_tv1 = 0;
  public static final int i_tv2 = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_setUnionTyVars;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per child, but no equations are ever placed in them; both list children are used
   * as plain values and never decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, in child order.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PsetUnionTyVars(Object c_tv1, Object c_tv2) {
    super();
    child_tv1 = c_tv1;
    child_tv2 = c_tv2;
  }

  private Object child_tv1;
  /**
   * Forces tv1 and caches the forced list back into the field so it is evaluated once.
   */
  public final ConsCell getChild_tv1() {
    ConsCell result = (ConsCell) Util.demand(child_tv1);
    child_tv1 = result;
    return result;
  }
  private Object child_tv2;
  /**
   * Same force-and-cache as tv1, for the second list.
   */
  public final ConsCell getChild_tv2() {
    ConsCell result = (ConsCell) Util.demand(child_tv2);
    child_tv2 = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tv1();
        case 1: return this.getChild_tv2();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_tv1;
        case 1: return child_tv2;
        default: return null;
        }
    }

    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:definition:type:setUnionTyVars";
  }

  /**
   * The inner list [tv1, tv2] is wrapped in a Thunk, so the cons cells are only built if unions
   * actually inspects its argument; a caller that discards the result never evaluates either list.
   */
  public static final ConsCell invoke(final common.OriginContext originCtx, Object c_tv1, Object c_tv2) {
    try {
      final DecoratedNode context = new PsetUnionTyVars(c_tv1, c_tv2).decorate(originCtx);

      // Two TyVar values count as the same variable exactly when this dictionary's equality says
      // so; changing the dictionary changes which duplicates are dropped. Order matters: tv1 is
      // placed before tv2 in the list passed on, and the argument order to this function must be
      // kept for that reason.
      return silver.core.Punions.invoke(originCtx, new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx, context.childAsIsLazy(0), silver.core.Pcons.invoke(originCtx, context.childAsIsLazy(1), ConsCell.nil)); } }));
    } catch(Throwable t) {
      // Wraps any failure with the function name, including failures that surface while the lazy
      // lists are forced.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:setUnionTyVars", t);
    }
  }

    public static final class Factory extends common.NodeFactory<ConsCell> {
      public final ConsCell invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // children[0] becomes tv1 and children[1] becomes tv2, so swapping them changes which list
        // comes first in the merge.
        return PsetUnionTyVars.invoke(origin, children[0], children[1]);
      }

      public final common.AppTypeRep getType() {
        // Describes [TyVar] -> [TyVar] -> [TyVar]: a two-argument function type applied to each
        // list type and then to the result list type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
      }

      public final String toString() { return "silver:compiler:definition:type:setUnionTyVars"; }
    }

  public static final NodeFactory<ConsCell> factory = new Factory();

}
