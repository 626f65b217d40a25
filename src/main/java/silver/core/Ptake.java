/*
 * Computes the first number elements of a list and builds the result lazily. invoke decorates a
 * Ptake node so that its two children can be read through the context. It returns nil right away
 * when the count is zero or less, or when the list is empty. Otherwise it conses the head onto a
 * thunk, and that thunk calls invoke again with a count one smaller on the tail. Factory exposes
 * the same function as a value whose type is Integer -> [a] -> [a].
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:take. It keeps the first number elements, or the whole list when it
 * is shorter. For example, take(2, [1, 2, 3]) is [1, 2].
 */
public final class Ptake extends FunctionNode {
  /**
   * Child positions used by getChild and getChildLazy; getChild's switch relies on these staying 0
   * and 1.
   */
  public static final int i_number = 0;
  public static final int i_lst = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_take;
  public static final String[] occurs_local = new String[Ptake.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Ptake.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Ptake.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Ptake.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Ptake.num_local_attrs];
  /**
   * Holds either the unevaluated argument or, once getChild_number has run, the demanded Integer
   * itself.
   */
  private Object child_number;
  private Object child_lst;
  public Ptake(final Object c_number, final Object c_lst) {
    super();
    this.child_number = c_number;
    this.child_lst = c_lst;
  }
  /**
   * Forces the stored argument and writes the result back, so later calls skip the forcing; a
   * non-Integer value fails the cast here.
   */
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
    return Ptake.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Ptake.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Ptake.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Ptake.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Ptake.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Ptake.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:take";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_number, final Object c_lst) {
    try {
      final DecoratedNode context = (new Ptake(c_number, c_lst)).decorate(originCtx);
      final int number = (Integer)context.childAsIs(0);
      // The count is checked before the list child is read, so a zero or negative count never
      // forces the list at all.
      if (number <= 0) {
        return ConsCell.nil;
      }
      final ConsCell l = (ConsCell)context.childAsIs(1);
      if (l.nil()) {
        return ConsCell.nil;
      }
      // The remaining elements are taken only when the tail is read.
      return Pcons.invoke(originCtx, l.headLazy(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // A failure in this later call is wrapped by that call's own try block, not by this one,
          // because the thunk runs after this invoke has returned.
          return Ptake.invoke(originCtx, number - 1, l.tailLazy());
        }
      }));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:take", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Ptake.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // The one fresh variable appears in both list types, which ties the element type of the
      // input to that of the output; each call makes a new variable.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:take";
    }
  }
}
