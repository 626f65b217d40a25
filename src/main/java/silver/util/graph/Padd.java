/*
 * Function node that takes a list and a graph and returns the graph produced by RawGraph.add from
 * them. Both arguments are held unforced; the child getters force them with Util.demand and write
 * the forced value back, so a later call skips the demand. The static invoke does the actual work
 * without building a node: it forces both arguments, delegates, and wraps any failure in a
 * TraceException naming the function. Factory adapts the positional children array to invoke and
 * reports the function's type.
 */
package silver.util.graph;

import common.ConsCell;
import common.FunctionNode;
import common.Lazy;

import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Function for the production 'add'.
 */
public final class Padd extends FunctionNode {
/**
 * Child positions: Factory relies on the same order, reading children[0] as the list and
 * children[1] as the graph.
 */
public static final int i_lst = 0;
public static final int i_graph = 1;
/**
 * The local-attribute count comes from Init and sizes every per-local array below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_util_graph_add;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * One row per child, indexed by i_lst and i_graph.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the argument as passed until getChild_lst runs, then the forced ConsCell.
 */
private Object child_lst;
public final ConsCell getChild_lst() {
  // The cast throws ClassCastException if the demanded value is not a ConsCell.
  ConsCell result = (ConsCell) common.Util.demand(this.child_lst);
  // Caching the forced value means getChildLazy afterwards returns the ConsCell rather than the
  // original thunk.
  this.child_lst = result;
  return result;
}

private Object child_graph;
public final TreeMap<Object, TreeSet<Object>> getChild_graph() {
  TreeMap<Object, TreeSet<Object>> result = (TreeMap<Object, TreeSet<Object>>) common.Util.demand(this.child_graph);
  this.child_graph = result;
  return result;
}

public Padd(Object c_lst, Object c_graph) {
  super();
  this.child_lst = c_lst;
  this.child_graph = c_graph;
}

/**
 * Forces the child; any index other than 0 or 1 yields null rather than throwing.
 */
public Object getChild(int index) {
  switch (index) {
    case i_lst: return this.getChild_lst();
    case i_graph: return this.getChild_graph();
    default: return null;
  }

}

/**
 * Returns the field as stored, which is forced or not depending on whether the matching getter has
 * run.
 */
public Object getChildLazy(int index) {
  switch (index) {
    case i_lst: return this.child_lst;
    case i_graph: return this.child_graph;
    default: return null;
  }

}

/**
 * No child has a declaration site, so every index gives null.
 */
public Lazy getChildDecSite(int index) {
  switch (index) {
    default: return null;
  }

}

@Override
public final int getNumberOfChildren() {
  return 2;
}

/**
 * Plain array lookups: a key outside the array length throws ArrayIndexOutOfBoundsException.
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
  return "silver:util:graph:add";
}

public static TreeMap<Object, TreeSet<Object>> invoke(common.OriginContext originCtx, final Object c_lst, final Object c_graph) {
  try {
  // originCtx is not used on this path; both arguments are forced here, before RawGraph.add is
  // called.
  return common.rawlib.RawGraph.add((ConsCell)common.Util.demand(c_lst), (TreeMap<Object, TreeSet<Object>>)common.Util.demand(c_graph));
  } catch (Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:util:graph:add", t);
  }
}

public static final common.NodeFactory<TreeMap<Object, TreeSet<Object>>> factory = new Factory();

public static final class Factory extends common.NodeFactory<TreeMap<Object, TreeSet<Object>>> {
  public Factory() { super(); }
  public final TreeMap<Object, TreeSet<Object>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return Padd.invoke(originCtx, children[0], children[1]);
  }

  public final common.AppTypeRep getType() {
    final common.VarTypeRep freshTypeVar__69034 = (new common.VarTypeRep());
    // A single fresh variable is shared, so the pair elements, the input graph and the result
    // graph all have the same element type: a two-argument function from a list of Pair a a and a
    // Graph a to a Graph a.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep((new common.FunctionTypeRep(2, new String[] { })), (new common.AppTypeRep((new common.BaseTypeRep("[]")), (new common.AppTypeRep((new common.AppTypeRep((new common.BaseTypeRep("silver:core:Pair")), freshTypeVar__69034)), freshTypeVar__69034))))), (new common.AppTypeRep((new common.BaseTypeRep("silver:util:graph:Graph")), freshTypeVar__69034))), (new common.AppTypeRep((new common.BaseTypeRep("silver:util:graph:Graph")), freshTypeVar__69034)));

  }

  public final String toString() {
    return "silver:util:graph:add";

  }

}

}
