/*
 * Returns the last element of a Silver list. invoke decorates a Plast node to read its one child.
 * An empty list goes to Perror. A non-empty list is walked tail by tail until the cell whose tail
 * is nil, and that cell's head is returned. Factory wraps invoke as a function value whose type
 * ties the element type to the result type.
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
 * Function node for silver:core:last, the final element of a list. The last of [] is an error.
 */
public final class Plast extends FunctionNode {
  public static final int i_l = 0;
  /**
   * The local counter is read when the class loads, so the arrays below are sized by however many
   * locals were numbered by then.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_last;
  public static final String[] occurs_local = new String[Plast.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Plast.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Plast.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Plast.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Plast.num_local_attrs];
  /**
   * This holds the argument as given, which may be an unforced thunk, until getChild_l replaces
   * it.
   */
  private Object child_l;
  public Plast(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    // The forced value is stored back, so later calls skip the demand.
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      // The function has one child, so any other index yields null.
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
      // Every index yields null here, including 0: no child has a decoration site.
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Plast.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Plast.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Plast.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Plast.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Plast.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Plast.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:last";
  }
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_l) {
    try {
      // Decorating gives a context whose child 0 is the list, fetched as is.
      final DecoratedNode context = (new Plast(c_l)).decorate(originCtx);
      ConsCell l = (ConsCell)context.childAsIs(0);
      // The check comes before the loop because the loop calls tail(), which would need a
      // non-empty cell.
      if (l.nil()) {
        return Perror.invoke(originCtx, new StringCatter("Requested last of an empty list"));
      }
      // The walk is a loop, so a long list does not deepen the stack.
      while (!l.tail().nil()) {
        // For [1,2,3]: [2,3] and [3] have non-nil tails, so l moves twice. Then the tail of [3] is
        // nil, the loop stops, and the head 3 is returned.
        l = l.tail();
      }
      return l.head();
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:last", t); }
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first positional child is passed on; named arguments are ignored.
      return Plast.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A single fresh variable serves as both the list's element type and the result type, giving
      // [a] -> a.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_a);
    }

    @Override
    public final String toString() {
      return "silver:core:last";
    }
  }
}
