/*
 * Returns the first element of a list as a Silver function node. Unlike the other functions,
 * invoke builds no node and does no decoration: it demands the list argument directly. It then
 * either calls Perror for an empty list or returns the head of the first cell. The Factory
 * forwards positional calls to invoke and reports the list-of-a to a type. The static tables sized
 * by Init's local count are shared across instances and serve only the accessor overrides.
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
 * Function node for silver:core:head, the first element of a list. The head of [] is an error.
 */
public final class Phead extends FunctionNode {
  /**
   * Position of the only child, the list, as used by the switch cases.
   */
  public static final int i_l = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_head;
  public static final String[] occurs_local = new String[Phead.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Phead.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Phead.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Phead.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Phead.num_local_attrs];
  /**
   * Holds the list argument either as given or, once getChild_l has run, as the demanded ConsCell.
   */
  private Object child_l;
  public Phead(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  public final ConsCell getChild_l() {
    // A value that is not a ConsCell fails the cast with ClassCastException. Storing the result
    // back avoids demanding the argument twice through this getter.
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
      // Returns the field without demanding it.
      case 0: return child_l;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // No declaration sites exist for the child.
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
    return Phead.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Phead.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Phead.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Phead.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Phead.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Phead.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:head";
  }
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_l) {
    try {
      // The argument is demanded here rather than through a decorated node, so the attribute
      // tables of this class play no part in this path.
      final ConsCell l = (ConsCell)Util.demand(c_l);
      // The empty check comes before head(), so an empty list is routed to Perror instead of
      // reaching head().
      if (l.nil()) {
        // Perror's return value is passed straight back. Anything it throws is wrapped by the
        // catch below.
        return Perror.invoke(originCtx, new StringCatter("Requested head of an empty list"));
      }
      // Only the first cell is examined and its tail is never touched.
      return l.head();
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:head", t); }
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read; named arguments are ignored.
      return Phead.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The same variable appears as the list's element type and as the result, tying them
      // together: a list of a gives a.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_a);
    }

    @Override
    public final String toString() {
      return "silver:core:head";
    }
  }
}
