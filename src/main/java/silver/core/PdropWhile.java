/*
 * Strips list elements from the front while a predicate holds. invoke decorates a fresh node over
 * the predicate and the list, then follows tail links for as long as the predicate, called through
 * its NodeFactory, answers true. The first element it rejects, and every element after that one,
 * are returned untouched and never tested. The Factory exposes the call as a first-class value of
 * type (a -> Boolean) -> [a] -> [a].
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
 * Function node for silver:core:dropWhile. It removes elements from the front while f holds. For
 * example, dropWhile(isEven, [2, 4, 5, 6]) is [5, 6].
 */
public final class PdropWhile extends FunctionNode {
  public static final int i_f = 0;
  public static final int i_l = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_dropWhile;
  public static final String[] occurs_local = new String[PdropWhile.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PdropWhile.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdropWhile.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdropWhile.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PdropWhile.num_local_attrs];
  /**
   * Holds the thunk or the demanded value; a getter replaces the thunk with its value on first
   * use.
   */
  private Object child_f;
  private Object child_l;
  public PdropWhile(final Object c_f, final Object c_l) {
    super();
    this.child_f = c_f;
    this.child_l = c_l;
  }
  public final NodeFactory<Boolean> getChild_f() {
    final NodeFactory<Boolean> result = (NodeFactory<Boolean>)Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_f();
      case 1: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_l;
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
    return PdropWhile.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PdropWhile.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PdropWhile.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PdropWhile.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PdropWhile.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PdropWhile.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:dropWhile";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
    try {
      final DecoratedNode context = (new PdropWhile(c_f, c_l)).decorate(originCtx);
      // The predicate is read as a factory returning Boolean, and the caller's originCtx is handed
      // to every predicate call below.
      final NodeFactory<Boolean> f = (NodeFactory<Boolean>)context.childAsIs(0);
      ConsCell l = (ConsCell)context.childAsIs(1);
      // The nil test comes first, so the predicate is never asked about the head of an empty list,
      // and an empty input returns at once without calling f. Each element is passed through
      // headLazy, so f receives it unevaluated and decides for itself whether to force it. For
      // dropWhile(isEven, [1, 2]) the first test is false and the whole list comes back.
      while (!l.nil() && f.invoke(originCtx, new Object[] {l.headLazy()}, null)) {
        l = l.tail();
      }
      return l;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:dropWhile", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The predicate goes at index 0 and the list at index 1, matching i_f and i_l.
      return PdropWhile.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // The shared fresh variable links the predicate's argument, the input list's elements and
      // the result list's elements. Applying the inner one-argument function constructor to that
      // variable and Boolean forms the predicate type.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), freshTypeVar_a), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:dropWhile";
    }
  }
}
