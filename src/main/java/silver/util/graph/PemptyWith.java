/*
 * Creates an empty graph ordered by a caller-supplied comparator by forcing the comparator and
 * passing it to RawGraph.empty. The comparator is the node's single child, stored unforced;
 * getChild_comparator forces it and caches the result in the same field. Any failure during invoke
 * is rethrown as a TraceException naming the function. Factory reads the comparator from position
 * 0 of the children array.
 */
package silver.util.graph;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.rawlib.RawGraph;

import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Function for the production 'emptyWith'.
 * Creates the empty graph.
 */
public final class PemptyWith extends FunctionNode {
/**
 * Only child position; Factory reads children[0] to match.
 */
public static final int i_comparator = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_util_graph_emptyWith;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the argument as passed until getChild_comparator runs, then the forced NodeFactory.
 */
private Object child_comparator;
public final NodeFactory<Integer> getChild_comparator() {
  // The comparator is a NodeFactory producing Integer; the cast fails with ClassCastException for
  // any other forced value.
  NodeFactory<Integer> result = (NodeFactory<Integer>) common.Util.demand(this.child_comparator);
  this.child_comparator = result;
  return result;
}

public PemptyWith(Object c_comparator) {
  super();
  this.child_comparator = c_comparator;
}

/**
 * Index 0 forces the comparator; every other index yields null.
 */
public Object getChild(int index) {
  switch (index) {
    case i_comparator: return this.getChild_comparator();
    default: return null;
  }

}

public Object getChildLazy(int index) {
  switch (index) {
    case i_comparator: return this.child_comparator;
    default: return null;
  }

}

/**
 * The comparator child has no declaration site, so null is returned for all indexes.
 */
public Lazy getChildDecSite(int index) {
  switch (index) {
    default: return null;
  }

}

@Override
public final int getNumberOfChildren() {
  return 1;
}

/**
 * Key must be below num_local_attrs or the array access throws.
 */
public Lazy[] getLocalInheritedAttributes(int key) {
  return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(int key) {
  return childInheritedAttributes[key];
}

public Lazy getLocal(int key) {
  return localAttributes[key];
}

public Lazy getLocalDecSite(int key) {
  return localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:util:graph:emptyWith";
}

public static TreeMap<Object, TreeSet<Object>> invoke(common.OriginContext originCtx, final Object c_comparator) {
  try {
  // Forcing here is where a deferred comparator, such as the compare lookup thunk built by empty,
  // is actually evaluated.
  return RawGraph.empty((NodeFactory<Integer>)common.Util.demand(c_comparator));
  } catch (Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:util:graph:emptyWith", t);
  }
}

public static final common.NodeFactory<TreeMap<Object, TreeSet<Object>>> factory = new Factory();

public static final class Factory extends common.NodeFactory<TreeMap<Object, TreeSet<Object>>> {
  public Factory() { super(); }
  public final TreeMap<Object, TreeSet<Object>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PemptyWith.invoke(originCtx, children[0]);
  }

  public final common.AppTypeRep getType() {
    final common.VarTypeRep freshTypeVar__69031 = (new common.VarTypeRep());
    // The shared fresh variable makes the comparator's two argument types match the graph's
    // element type: a function from a two-argument a, a to Integer function, to Graph a.
    return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[] { })), (new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(2, new String[] { })), freshTypeVar__69031)), freshTypeVar__69031)), (new common.BaseTypeRep("Integer")))))), (new common.AppTypeRep((new common.BaseTypeRep("silver:util:graph:Graph")), freshTypeVar__69031)));

  }

  /**
   * Reports the same qualified name as getName.
   */
  public final String toString() {
    return "silver:util:graph:emptyWith";

  }

}

}
