/*
 * Builds an empty graph for an element type by passing the compare member of that type's Ord
 * dictionary to emptyWith. The node has no children; its only state is the dictionary, supplied to
 * the constructor. invoke decorates a fresh node and hands emptyWith a thunk that reads the
 * dictionary back through that decorated node, so compare is only looked up when emptyWith forces
 * its argument. Factory captures one dictionary and ignores the children it is given.
 */
package silver.util.graph;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;

import java.util.TreeMap;
import java.util.TreeSet;

import silver.core.COrd;

/**
 * Function for the production 'empty'.
 * empty = emptyWith silver:core:compare
 */
public final class Pempty extends FunctionNode {
public static final int num_local_attrs = Init.count_local__ON__silver_util_graph_empty;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Zero children, so zero rows.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Ord dictionary for the element type; it is the only source of the comparator.
 */
public final COrd d_silver_core_Ord_a0;

public Pempty(COrd d_silver_core_Ord_a0) {
  super();
  this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
}

/**
 * With no children, every index yields null.
 */
public Object getChild(int index) {
  switch (index) {
    default: return null;
  }

}

public Object getChildLazy(int index) {
  switch (index) {
    default: return null;
  }

}

public Lazy getChildDecSite(int index) {
  switch (index) {
    default: return null;
  }

}

@Override
public final int getNumberOfChildren() {
  return 0;
}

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
  return "silver:util:graph:empty";
}

public static TreeMap<Object, TreeSet<Object>> invoke(common.OriginContext originCtx, final COrd d_silver_core_Ord_a0) {
  try {
  // The thunk below closes over this decorated context and reaches the dictionary via getNode, not
  // via the parameter.
  final DecoratedNode context = new Pempty(d_silver_core_Ord_a0).decorate(originCtx);
  // Wrapping the lookup in a Thunk defers getMember_compare until PemptyWith.invoke calls
  // Util.demand on it.
  return PemptyWith.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
  public final Object eval() {
    return common.Util.uncheckedCast(((Pempty)context.getNode()).d_silver_core_Ord_a0.getMember_compare());
  }

}));
  } catch (Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:util:graph:empty", t);
  }
}

/**
 * A new Factory is built per call because each one is bound to its dictionary, unlike the single
 * static factory of the other functions.
 */
public static final common.NodeFactory<TreeMap<Object, TreeSet<Object>>> getFactory(final COrd d_silver_core_Ord_a0) {
  return new Factory(d_silver_core_Ord_a0);
}

public static final class Factory extends common.NodeFactory<TreeMap<Object, TreeSet<Object>>> {
  public final COrd d_silver_core_Ord_a0;

  public Factory(final COrd d_silver_core_Ord_a0) {
    super();
    this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;

  }

  public final TreeMap<Object, TreeSet<Object>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // The children array is ignored; the captured dictionary is the only input.
    return Pempty.invoke(originCtx, d_silver_core_Ord_a0);
  }

  public final common.AppTypeRep getType() {
    final common.VarTypeRep freshTypeVar__69029 = (new common.VarTypeRep());
    // A zero-argument function type whose result is Graph a; the dictionary does not appear in the
    // type.
    return new common.AppTypeRep((new common.FunctionTypeRep(0, new String[] { })), (new common.AppTypeRep((new common.BaseTypeRep("silver:util:graph:Graph")), freshTypeVar__69029)));

  }

  public final String toString() {
    return "silver:util:graph:empty";

  }

}

}
