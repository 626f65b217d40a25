/*
 * Implements null as a static function. It forces the list argument to its first cell and reports
 * whether that cell is nil, and Factory lets the function be passed as a value. Unlike nubBy's
 * invoke, this invoke decorates no node; the child accessors serve a Pnull instance only when one
 * is constructed.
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
 * Function node for silver:core:null, which is true only for the empty list. Only the outermost
 * cell is forced.
 */
public final class Pnull extends FunctionNode {
  /**
   * Index of the single child l.
   */
  public static final int i_l = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_null;
  public static final String[] occurs_local = new String[Pnull.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Pnull.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pnull.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pnull.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Pnull.num_local_attrs];
  private Object child_l;
  public Pnull(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  /**
   * Forces the child and stores the result back, so the lazy value is demanded only once.
   */
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      // Any index other than 0 gives null.
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    // Returns the stored object without forcing it.
    switch(index) {
      case 0: return child_l;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // The child has no decoration site, so every index gives null.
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
    return Pnull.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pnull.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pnull.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pnull.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pnull.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pnull.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:null";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final Object c_l) {
    try {
      // Demanding a list gives its first cons cell, and nil() decides from that cell alone. []
      // gives true, and a non-empty list gives false without forcing its tail. Any failure,
      // including a non-list value that fails the cast, is rethrown as a TraceException naming the
      // function.
      return ((ConsCell)Util.demand(c_l)).nil();
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:null", t); }
  }
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory(){
      super();
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is passed unforced; invoke does the forcing.
      return Pnull.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // The type is [a] -> Boolean, with a fresh a for each call so the element type stays open.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:null";
    }
  }
}
