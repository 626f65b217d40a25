/*
 * Compares two Integer arguments with strict less-than and returns a Boolean. Calls go through the
 * static invoke, either directly or through factory. invoke wraps the raw arguments in a node,
 * decorates it, and reads both children back for the comparison. The static tables are sized by
 * Init counts, and the accessors below only index into them.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:ltInteger, which is true when l is less than r. The Integer
 * instance of Ord uses its factory for the comparison member.
 */
public final class PltInteger extends FunctionNode {
  public static final int i_l = 0;
  public static final int i_r = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_ltInteger;
  public static final String[] occurs_local = new String[PltInteger.num_local_attrs];
  /**
   * There is one outer slot per child. The inner arrays stay null because nothing here fills them,
   * so getChildInheritedAttributes returns null for keys 0 and 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PltInteger.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PltInteger.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PltInteger.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PltInteger.num_local_attrs];
  private Object child_l;
  private Object child_r;
  public PltInteger(final Object c_l, final Object c_r) {
    super();
    this.child_l = c_l;
    this.child_r = c_r;
  }
  public final Integer getChild_l() {
    // Demands the stored child and writes the result back, so later calls work on the evaluated
    // Integer instead of the original lazy value. A non-Integer value fails the cast.
    final Integer result = (Integer)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  public final Integer getChild_r() {
    final Integer result = (Integer)Util.demand(this.child_r);
    this.child_r = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_r();
      // Any index other than 0 or 1 yields null rather than an exception.
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      // Returns whatever is stored now: the original argument before getChild_l runs, and the
      // evaluated Integer after.
      case 0: return child_l;
      case 1: return child_r;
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
    return PltInteger.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PltInteger.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PltInteger.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PltInteger.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PltInteger.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PltInteger.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:ltInteger";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
    try {
      final DecoratedNode context = (new PltInteger(c_l, c_r)).decorate(originCtx);
      // Both values are unboxed, so a null child throws NullPointerException, which the catch
      // wraps in a TraceException naming this function. For example, l = 3 and r = 5 gives true,
      // while l = 5 and r = 5 gives false.
      return (Integer)context.childAsIs(0) < (Integer)context.childAsIs(1);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:ltInteger", t); }
  }
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory(){
      super();
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Reads only the first two entries. A shorter array fails here, before the try in invoke, so
      // that error is not wrapped in a TraceException.
      return PltInteger.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried form of Integer, Integer to Boolean: a two-argument function type with no named
      // parameters, applied to l's type and then r's, with Boolean as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:ltInteger";
    }
  }
}
