/*
 * Provides list construction in two forms. The Pcons node type holds head and tail unforced behind
 * the generic FunctionNode accessors. invoke, and the Factory that calls it, bypass the node and
 * build a ConsCell straight from the unforced arguments. The static tables are sized by Init's
 * count of locals and shared by all instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:cons. It builds a list cell from a head and a tail without forcing
 * either; each is demanded when the cell is first read. For example, cons(1, [2, 3]) is [1, 2, 3].
 */
public final class Pcons extends FunctionNode {
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_cons;
  public static final String[] occurs_local = new String[Pcons.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pcons.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pcons.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pcons.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pcons.num_local_attrs];
  /**
   * The head may be of any type, so it is held as a plain Object with no cast.
   */
  private Object child_h;
  private Object child_t;
  public Pcons(final Object c_h, final Object c_t) {
    super();
    this.child_h = c_h;
    this.child_t = c_t;
  }
  public final Object getChild_h() {
    // The head is forced and cached without a cast, since cons accepts any element type.
    final Object result = Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }
  public final ConsCell getChild_t() {
    // The tail is forced, cached and cast to ConsCell; a tail that is not a list fails here with a
    // ClassCastException.
    final ConsCell result = (ConsCell)Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_h();
      case 1: return getChild_t();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_h;
      case 1: return child_t;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Pcons.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pcons.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pcons.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pcons.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pcons.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pcons.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:cons";
  }
  /**
   * No node is decorated here: cons has no locals, and skipping the decoration keeps the most
   * frequent list operation to one allocation.
   */
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_h, final Object c_t) {
    try {
      // The try covers only this allocation; errors raised later, when the head or tail is forced,
      // surface at the reader and do not carry this function's name.
      return new ConsCell(c_h, c_t);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:cons", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the head and children[1] the tail; the named-argument array is not read.
      return Pcons.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // A single type variable, fresh on each call, is used in all three positions. The element
      // type of the tail and of the result must therefore unify with the head's type.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // The type is (a, [a]) -> [a].
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      // Factory's string form is the plain qualified function name.
      return "silver:core:cons";
    }
  }
}
