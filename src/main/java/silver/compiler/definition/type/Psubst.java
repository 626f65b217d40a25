/*
 * Builds the substitution that binds exactly one type variable to one type. invoke wraps its two
 * unforced arguments in a Psubst node and decorates it. It then reads both children back as-is, so
 * neither is forced, and returns goodSubst of a one-element list holding the pair (tv, te). Any
 * failure on the way is rethrown as a TraceException naming the function.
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
 * Function subst: the substitution that maps the one variable tv to te.
 */
public final class Psubst extends common.FunctionNode {
  /**
   * Child positions: getChild, getChildLazy, childAsIsLazy and the Factory's children array all
   * use 0 for tv and 1 for te.
   */
  public static final int i_tv = 0;
  public static final int i_te = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_subst;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, sized by the inherited-attribute count of that child's nonterminal: TyVar
   * for row 0 and Type for row 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, both -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public Psubst(Object c_tv, Object c_te) {
    super();
    // Stored as given, which may be a thunk or an already computed node.
    child_tv = c_tv;
    child_te = c_te;
  }

  private Object child_tv;
  public final silver.compiler.definition.type.NTyVar getChild_tv() {
    // Util.demand forces the stored value, and writing the result back means later calls skip the
    // forcing. A value that is not an NTyVar fails here with a ClassCastException.
    silver.compiler.definition.type.NTyVar result = (silver.compiler.definition.type.NTyVar) Util.demand(child_tv);
    child_tv = result;
    return result;
  }
  private Object child_te;
  public final silver.compiler.definition.type.NType getChild_te() {
    // Same caching as getChild_tv, with a cast to NType.
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_te);
    child_te = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tv();
        case 1: return this.getChild_te();
        default: return null;
        }
    }

    /**
     * Returns the stored value without forcing it: either the original argument or the value a
     * getter has already cached.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_tv;
        case 1: return child_te;
        default: return null;
        }
    }

    /**
     * Neither child has a decoration site.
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
    return "silver:compiler:definition:type:subst";
  }

  /**
   * Decorating first gives the children a parent context. The pair is built from childAsIsLazy, so
   * tv and te are still unforced when the substitution is returned.
   */
  public static final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, Object c_tv, Object c_te) {
    try {
      final DecoratedNode context = new Psubst(c_tv, c_te).decorate(originCtx);

      // The result holds one binding: invoke(ctx, a, String) gives goodSubst of the list [pair(a,
      // String)].
      return new PgoodSubst(false, silver.core.Pcons.invoke(originCtx, new silver.core.Ppair(false, context.childAsIsLazy(0), context.childAsIsLazy(1)), ConsCell.nil));
    } catch(Throwable t) {
      // Any Throwable, including one raised during decoration, is wrapped so the trace names this
      // function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:subst", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
      public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // children is positional, with [0] as tv and [1] as te; annotations are not read.
        return Psubst.invoke(origin, children[0], children[1]);
      }

      public final common.AppTypeRep getType() {
        // A curried type of arity 2: TyVar, then Type, to Substitution.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
      }

      public final String toString() { return "silver:compiler:definition:type:subst"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

}
