/*
 * Defines the function that builds a deque with nothing in it. Its static invoke constructs the
 * node directly, and Factory exposes that as a function value of no arguments whose result type is
 * a Deque of any element type. The child and local tables follow the shape of any function node
 * but have no children; the local tables are sized from the count read from Init.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:util:deque:empty, with no children: the deque with both lists empty.
 */
public final class Pempty extends FunctionNode {

  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_empty;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There are zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for
   * any index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The node has no children to store, so construction only runs the superclass constructor.
   */
  public Pempty() {
    super();
  }

  public Object getChild(final int i) {
    // With no children, every index gives null, and so do getChildLazy and getChildDecSite below.
    switch (i) {
      default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
      default: return null;
    }
  }
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 0;
  }
  public Lazy[] getLocalInheritedAttributes(final int localIndex) {
    return Pempty.localInheritedAttributes[localIndex];
  }
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return Pempty.childInheritedAttributes[childIndex];
  }
  public Lazy getLocal(final int localIndex) {
    return Pempty.localAttributes[localIndex];
  }
  public Lazy getLocalDecSite(final int i) {
    return Pempty.localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return Pempty.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int attrIndex) {
    return Pempty.occurs_local[attrIndex];
  }
  public String getName() {
    return "silver:util:deque:empty";
  }
  /**
   * Builds deque(0, [], 0, []). No node of this function is decorated, since the body reads no
   * child.
   */
  public static NDeque invoke(final OriginContext originCtx) {
    try {
      // Both counts are 0 to match the two empty lists, and the node is built with
      // isUniqueInvocation false.
      return new Pdeque(false, Integer.valueOf(0), ConsCell.nil, Integer.valueOf(0), ConsCell.nil);
    } catch (Throwable t) {
      // Any Throwable, errors included, is rethrown as a TraceException that names this function.
      throw new TraceException("Error while evaluating function silver:util:deque:empty", t);
    }
  }
  public static final NodeFactory<NDeque> factory = new Factory();

  public static final class Factory extends NodeFactory<NDeque> {
    @Override
    public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // No argument is read, since the function takes none, and each call builds a new empty
      // deque.
      return Pempty.invoke(originCtx);
    }
    @Override
    public final AppTypeRep getType() {
      // A zero-argument function returning a Deque of any element type.
      VarTypeRep freshTypeVar = new VarTypeRep();
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar));
    }
    @Override
    public final String toString() {
      return "silver:util:deque:empty";
    }
  }
}
