/*
 * Renames a chosen set of variables in a type. invoke decorates a node holding te and tvs. It
 * builds a substitution by zipping tvs with the list PfreshTyVars makes from that same tvs, and
 * gives te plus that substitution to PperformRenaming. The substitution and the fresh list are
 * both nested thunks, so nothing is zipped and no fresh variable is made until PperformRenaming
 * demands the substitution. Factory exposes the call as Type -> [TyVar] -> Type.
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
 * Function freshenType: te with each variable of tvs renamed to a fresh variable of the same kind.
 */
public final class PfreshenType extends common.FunctionNode {
  /**
   * Child positions: te is 0 and tvs is 1, as used by getChild, getChildLazy and childAsIsLazy in
   * invoke.
   */
  public static final int i_te = 0;
  public static final int i_tvs = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshenType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per child. Only row 0, for the Type child te, is sized for NType's inherited
   * attributes; row 1, for the list child tvs, is left null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PfreshenType(Object c_te, Object c_tvs) {
    super();
    child_te = c_te;
    child_tvs = c_tvs;
  }

  private Object child_te;
  public final silver.compiler.definition.type.NType getChild_te() {
    // Forces te on the first call and caches the NType in child_te, so the thunk is evaluated at
    // most once through this getter.
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_te);
    child_te = result;
    return result;
  }
  private Object child_tvs;
  public final ConsCell getChild_tvs() {
    // Forces tvs to its ConsCell and caches it the same way; a value that is not a ConsCell fails
    // the cast here.
    ConsCell result = (ConsCell) Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_te();
        case 1: return this.getChild_tvs();
        default: return null;
        }
    }

    /**
     * Returns the stored children without forcing them; invoke relies on this through
     * childAsIsLazy.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_te;
        case 1: return child_tvs;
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
    return "silver:compiler:definition:type:freshenType";
  }

  public static final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, Object c_te, Object c_tvs) {
    try {
      final DecoratedNode context = new PfreshenType(c_te, c_tvs).decorate(originCtx);

      // Both the zip and PfreshTyVars read tvs through the same childAsIsLazy(1), so they see one
      // shared value. The fresh variables are computed from exactly the list they are paired with.
      // te reaches PperformRenaming unforced.
      return PperformRenaming.invoke(originCtx, context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PzipVarsIntoSubstitution.invoke(originCtx, context.childAsIsLazy(1), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PfreshTyVars.invoke(originCtx, context.childAsIsLazy(1)); } })); } }));
    } catch(Throwable t) {
      // Errors from the renaming or from forcing the arguments are rethrown with this function's
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshenType", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NType> {
      public final silver.compiler.definition.type.NType invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // children[0] is te and children[1] is tvs, both passed through unforced; annotations are
        // ignored.
        return PfreshenType.invoke(origin, children[0], children[1]);
      }

      public final common.AppTypeRep getType() {
        // Arity 2, applied to Type, then to a list of TyVar, then to the result Type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
      }

      public final String toString() { return "silver:compiler:definition:type:freshenType"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

}
