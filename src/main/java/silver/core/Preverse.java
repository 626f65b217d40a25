/*
 * Reverses a list. invoke wraps the list in a node and decorates it, then walks the list from the
 * head with childAsIs(0). On the way it prepends each element's lazy head onto an accumulator that
 * starts empty. The first element ends up last, so one pass gives the reversed list. Errors reach
 * the caller as a TraceException naming the function; Factory supplies the array-based entry and
 * the type [a] -> [a].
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
 * Function node for silver:core:reverse. For example, reverse([1, 2, 3]) is [3, 2, 1]. The elements
 * themselves are not forced.
 */
public final class Preverse extends FunctionNode {
  public static final int i_lst = 0;
  /**
   * Sizes all the per-local tables below; local keys must stay under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_reverse;
  public static final String[] occurs_local = new String[Preverse.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Preverse.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Preverse.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Preverse.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Preverse.num_local_attrs];
  /**
   * Holds the caller's list argument, possibly a thunk, until the getter replaces it with the
   * demanded ConsCell.
   */
  private Object child_lst;
  public Preverse(final Object c_lst) {
    super();
    this.child_lst = c_lst;
  }
  public final ConsCell getChild_lst() {
    // The demanded child must be a ConsCell; any other value fails here with ClassCastException.
    final ConsCell result = (ConsCell)Util.demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      // Only index 0 exists; other indexes yield null.
      case 0: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_lst;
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
    return Preverse.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Preverse.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Preverse.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Preverse.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Preverse.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Preverse.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:reverse";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_lst) {
    try {
      // The list is read through the decorated context; index 0 is lst.
      final DecoratedNode context = (new Preverse(c_lst)).decorate(originCtx);
      // The accumulator starts empty, so an empty input comes back as ConsCell.nil.
      ConsCell result = ConsCell.nil;
      // For [1, 2, 3] the accumulator becomes [1], then [2, 1], then [3, 2, 1]. The loop stops
      // only when it reaches nil, so a list with no end never returns.
      for (ConsCell l = (ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
        // headLazy passes each element on as it stands, so reversing does not evaluate any
        // element.
        result = Pcons.invoke(originCtx, l.headLazy(), result);
      }
      return result;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:reverse", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Preverse.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // Argument and result share one fresh element type variable, giving [a] -> [a].
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:reverse";
    }
  }
}
