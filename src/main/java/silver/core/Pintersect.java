/*
 * Computes an intersection by running filter over l1 with a predicate that asks contains whether
 * each element occurs in l2. The Eq dictionary is an extra argument to the constructor and to
 * invoke. It is stored on the node and read back from the decorated node inside the predicate.
 * Both list children are handed on lazily, so nothing here forces either list. Factory captures
 * the dictionary so the function can later be called with only the two lists.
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
 * Function node for silver:core:intersect. It keeps, in the order of l1, the elements of l1 that
 * are equal to some element of l2. For example, intersect(["a", "b", "c"], ["c", "a"]) is ["a",
 * "c"].
 */
public final class Pintersect extends FunctionNode {
  public static final int i_l1 = 0;
  public static final int i_l2 = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_intersect;
  public static final String[] occurs_local = new String[Pintersect.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pintersect.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pintersect.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pintersect.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pintersect.num_local_attrs];
  private Object child_l1;
  private Object child_l2;
  /**
   * This is the CEq instance supplied by the caller; every predicate call reads it and passes it
   * to contains.
   */
  public final CEq d_silver_core_Eq_a0;
  public Pintersect(final CEq d_silver_core_Eq_a0, final Object c_l1, final Object c_l2) {
    super();
    this.child_l1 = c_l1;
    this.child_l2 = c_l2;
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }
  /**
   * Forcing writes the ConsCell back over the field, so after the first successful call the field
   * holds the list itself. The getter for l2 works the same way.
   */
  public final ConsCell getChild_l1() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l1);
    this.child_l1 = result;
    return result;
  }
  public final ConsCell getChild_l2() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l2);
    this.child_l2 = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l1();
      case 1: return getChild_l2();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_l1;
      case 1: return child_l2;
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
    return Pintersect.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pintersect.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pintersect.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pintersect.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pintersect.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pintersect.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:intersect";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_l1, final Object c_l2) {
    try {
      final DecoratedNode context = (new Pintersect(d_silver_core_Eq_a0, c_l1, c_l2)).decorate(originCtx);
      return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
          @Override
          public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
          // The predicate gets the dictionary by casting the decorated node back to Pintersect.
          return Pcontains.invoke(originCtx, ((Pintersect)context.getNode()).d_silver_core_Eq_a0, lambdaArgs[0], context.childAsIsLazy(1));
          }
          @Override
          public final TypeRep getType() {
            // This is the type reported for the predicate: one argument of type a and a Boolean
            // result.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("a")), new BaseTypeRep("Boolean"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:core:List.sv";
          }
        }, context.childAsIsLazy(0));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:intersect", t); }
  }
  public static final NodeFactory<ConsCell> getFactory(final CEq d_silver_core_Eq_a0) {
    return new Factory(d_silver_core_Eq_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<ConsCell> {
    public final CEq d_silver_core_Eq_a0;
    public Factory(final CEq d_silver_core_Eq_a0) {
      super();
      this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pintersect.invoke(originCtx, this.d_silver_core_Eq_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Makes a fresh variable on each call and shares it among all three list types, giving [a]
      // -> [a] -> [a], so both inputs and the result carry the same element type.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:intersect";
    }
  }
}
