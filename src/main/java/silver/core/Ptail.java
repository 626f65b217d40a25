/*
 * Implements tail by forcing the list argument directly, without building or decorating a Ptail
 * node, and returning the ConsCell's own tail. An empty list goes to the error function with a
 * fixed message. The class still holds the lazy list child and the shared static attribute tables
 * that every function node exposes, and Factory passes its first argument through. Any failure
 * leaves wrapped in a TraceException naming the function.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:tail, the list without its first element. The tail of [] is an
 * error.
 */
public final class Ptail extends FunctionNode {
  public static final int i_l = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_tail;
  public static final String[] occurs_local = new String[Ptail.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Ptail.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Ptail.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Ptail.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Ptail.num_local_attrs];
  /**
   * Holds a thunk until getChild_l forces it and stores the ConsCell in its place.
   */
  private Object child_l;
  public Ptail(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_l;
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
    return 1;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Ptail.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Ptail.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Ptail.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Ptail.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Ptail.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Ptail.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:tail";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
    try {
      // A non-list argument fails this cast and is reported through the TraceException below.
      final ConsCell l = (ConsCell)Util.demand(c_l);
      // The guard sends [] to the error function with a readable message, and that function's
      // result is cast to the declared ConsCell type.
      if (l.nil()) {
        return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Requested tail of an empty list")));
      }
      // For [1, 2, 3] this gives [2, 3], and for [1] it gives [].
      return l.tail();
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:tail", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Ptail.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A fresh variable on each call keeps separate uses of tail from sharing one element type,
      // and using the same variable on both sides makes the type [a] -> [a].
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:tail";
    }
  }
}
