/*
 * Builds a Substitution from two lists by pairing each type variable with the type at the same
 * position. invoke decorates a function node holding the two arguments unforced, then returns a
 * goodSubst whose list is a thunk over zipWith with the pair constructor. Because the zipping sits
 * inside that thunk, it runs only when the substitution's list is first demanded, which is after
 * invoke has returned. Factory exposes the same call through a children array. Example: tvs [a, b]
 * and tes [Int, String] give the pairs (a, Int) and (b, String).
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
 * Function zipVarsAndTypesIntoSubstitution: maps each variable of tvs to the type at the same
 * position in tes. Extra elements of the longer list are ignored.
 */
public final class PzipVarsAndTypesIntoSubstitution extends common.FunctionNode {
  /**
   * The argument indices match the order of the constructor and of the childAsIsLazy calls in
   * invoke.
   */
  public static final int i_tvs = 0;
  public static final int i_tes = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_zipVarsAndTypesIntoSubstitution;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds one entry per argument, in argument order.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PzipVarsAndTypesIntoSubstitution(Object c_tvs, Object c_tes) {
    super();
    child_tvs = c_tvs;
    child_tes = c_tes;
  }

  private Object child_tvs;
  public final ConsCell getChild_tvs() {
    // Forcing and caching work as in the other getter; an argument that is not a list fails this
    // cast with ClassCastException.
    ConsCell result = (ConsCell) Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }
  private Object child_tes;
  public final ConsCell getChild_tes() {
    ConsCell result = (ConsCell) Util.demand(child_tes);
    child_tes = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tvs();
        case 1: return this.getChild_tes();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_tvs;
        case 1: return child_tes;
        default: return null;
        }
    }

    /**
     * Neither argument has a decoration site, so every index yields null.
     */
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
    return "silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution";
  }

  public static final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, Object c_tvs, Object c_tes) {
    try {
      // The decorated node exists only so the thunk can read both arguments through childAsIsLazy
      // without forcing them.
      final DecoratedNode context = new PzipVarsAndTypesIntoSubstitution(c_tvs, c_tes).decorate(originCtx);

      // Each pair is built with the pair production's factory, so every element of the
      // substitution list is a pair of a TyVar and a Type.
      return new PgoodSubst(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PzipWith.invoke(originCtx, silver.core.Ppair.factory, context.childAsIsLazy(0), context.childAsIsLazy(1)); } }));
    } catch(Throwable t) {
      // Any Throwable raised while building the node is wrapped. Errors from zipping inside the
      // thunk surface later, wherever the list is forced.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
      public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // children[0] and children[1] map to tvs and tes in that order; annotations are ignored.
        return PzipVarsAndTypesIntoSubstitution.invoke(origin, children[0], children[1]);
      }

      public final common.AppTypeRep getType() {
        // Describes a two-argument function from a list of TyVar and a list of Type to
        // Substitution.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
      }

      public final String toString() { return "silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

}
