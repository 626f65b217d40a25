/*
 * Implements new as a function. invoke wraps the argument in a Pnew node, decorates that node,
 * reads the child back and undecorates it when it is decorated. The Pnew instance is created
 * inside invoke and never leaves it. The getters and static tables describe its single child to
 * the runtime.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
 * Function node for silver:core:new. It gives the undecorated tree of a decorated node, which can
 * then be decorated afresh. A value that is not decorated is returned as it is.
 */
public final class Pnew extends FunctionNode {
  public static final int i_x = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_new;
  public static final String[] occurs_local = new String[Pnew.num_local_attrs];
  /**
   * One slot per child, left null, so this function gives x no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Pnew.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pnew.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pnew.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Pnew.num_local_attrs];
  /**
   * A thunk until getChild_x demands it; later reads see the value.
   */
  private Object child_x;
  public Pnew(final Object c_x) {
    super();
    this.child_x = c_x;
  }
  public final Object getChild_x() {
    final Object result = Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_x();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_x;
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
    return Pnew.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pnew.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pnew.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pnew.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pnew.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pnew.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:new";
  }
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_x) {
    try {
      // Decorating the wrapper gives childAsIs a context to read the child from; originCtx is
      // passed on to that decoration.
      final DecoratedNode context = (new Pnew(c_x)).decorate(originCtx);
      final Object x = context.childAsIs(0);
      return x instanceof DecoratedNode ? ((DecoratedNode)x).undecorate() : x;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:new", t); }
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used; namedNotApplicable is ignored.
      return Pnew.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A fresh a on each call ties the argument type Decorated a to the result type a, so fixing
      // either side by unification fixes the other.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new DecoratedTypeRep(freshTypeVar_a)), freshTypeVar_a);
    }

    @Override
    public final String toString() {
      return "silver:core:new";
    }
  }
}
