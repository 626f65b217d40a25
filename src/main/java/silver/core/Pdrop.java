/*
 * Removes a leading run of list elements. invoke wraps the two arguments in a fresh Pdrop node,
 * decorates it, reads the count and the list back through the decorated context, and follows that
 * many tail links. The Factory exposes the same call as a first-class function whose type ties the
 * element type of the input list to that of the output list.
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
 * Function node for silver:core:drop. It removes the first number elements; dropping more than the
 * length gives [], and a number of zero or less gives the list unchanged.
 */
public final class Pdrop extends FunctionNode {
  /**
   * Child indexes, matching the positions used by getChild, getChildLazy and childAsIs below.
   */
  public static final int i_number = 0;
  public static final int i_lst = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_drop;
  public static final String[] occurs_local = new String[Pdrop.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pdrop.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pdrop.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pdrop.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pdrop.num_local_attrs];
  private Object child_number;
  private Object child_lst;
  /**
   * Children are stored as given, possibly as thunks; nothing is evaluated until a getter or the
   * decorated context asks for it.
   */
  public Pdrop(final Object c_number, final Object c_lst) {
    super();
    this.child_number = c_number;
    this.child_lst = c_lst;
  }
  public final Integer getChild_number() {
    final Integer result = (Integer)Util.demand(this.child_number);
    this.child_number = result;
    return result;
  }
  public final ConsCell getChild_lst() {
    final ConsCell result = (ConsCell)Util.demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_number();
      case 1: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_number;
      case 1: return child_lst;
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
    return Pdrop.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pdrop.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pdrop.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pdrop.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pdrop.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pdrop.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:drop";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_number, final Object c_lst) {
    try {
      // Decorating first lets the children be read through the same context mechanism the other
      // function nodes use; the node itself is not kept after invoke returns.
      final DecoratedNode context = (new Pdrop(c_number, c_lst)).decorate(originCtx);
      // remaining is a local copy, so counting it down never changes the stored child.
      int remaining = (Integer)context.childAsIs(0);
      ConsCell l = (ConsCell)context.childAsIs(1);
      // The loop stops on whichever runs out first. Trace: drop(2, [a, b, c]) takes remaining from
      // 2 to 1 to 0 and returns [c]. drop(5, [a, b]) reaches the empty list with remaining still 3
      // and returns that empty list.
      while (remaining > 0 && !l.nil()) {
        l = l.tail();
        remaining--;
      }
      return l;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:drop", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are positional: the count at index 0 and the list at index 1.
      return Pdrop.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // One fresh variable stands for the element type of both the argument list and the result
      // list, so the two must agree. Each call to getType makes a new variable.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:drop";
    }
  }
}
