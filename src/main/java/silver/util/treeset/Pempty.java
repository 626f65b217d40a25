/*
 * Builds an empty tree set for an element type that has an Ord instance. invoke creates a node
 * holding the instance, decorates it, and hands emptyWith a thunk that reads the compare member
 * back through the decorated node. As a result, compare is fetched only if emptyWith demands it.
 * The Factory captures the instance up front, so calling it needs no children, and the node itself
 * has none.
 */
package silver.util.treeset;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeSet;

import silver.core.COrd;

public final class Pempty extends FunctionNode {

public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_empty;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

public Pempty(final COrd d_silver_core_Ord_a0) {
super();
this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
}
/**
 * This is the Ord instance passed in at construction and the node's only state. invoke reads it
 * through the decorated context rather than the parameter.
 */
public final COrd d_silver_core_Ord_a0;

@Override
public Object getChild(final int index) {
// A function with no parameters has no children, so every index gives null.
switch(index) {
default:
return null;
}
}
@Override
public Object getChildLazy(final int index) {
switch(index) {
default:
return null;
}
}

@Override
public Lazy getChildDecSite(final int index) {
switch(index) {
default:
return null;
}
}

@Override
public final int getNumberOfChildren() {
// Zero children matches the empty childInheritedAttributes and childInhContextTypeVars arrays
// above.
return 0;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

@Override
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override
public Lazy getLocal(final int key) { return localAttributes[key]; }

@Override
public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
@Override
public String getName() {
return "silver:util:treeset:empty";
}

public static TreeSet<Object> invoke(final OriginContext originCtx, final COrd d_silver_core_Ord_a0) {
try {
// Decorating yields a context whose node is this Pempty; the thunk below casts getNode() back to
// Pempty to reach the instance's compare member. Any failure here or in emptyWith becomes a
// TraceException naming this function.
final DecoratedNode context = (new Pempty(d_silver_core_Ord_a0).decorate(originCtx));
// An empty set ordered by the instance's compare member
return PemptyWith.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.uncheckedCast(((Pempty)context.getNode()).d_silver_core_Ord_a0.getMember_compare()); } } ));
}
catch(Throwable t) {
throw new TraceException("Error while evaluating function silver:util:treeset:empty", t);
}
}

/**
 * Each call builds a new Factory bound to the given instance.
 */
public static final NodeFactory<TreeSet<Object>> getFactory(final COrd d_silver_core_Ord_a0) {
return new Factory(d_silver_core_Ord_a0);
}
public static final class Factory extends NodeFactory<TreeSet<Object>> {
public final COrd d_silver_core_Ord_a0;
public Factory(final COrd d_silver_core_Ord_a0) { this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0; }

 @Override
 public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
 // The children array is ignored; the captured instance is the only input.
 return Pempty.invoke(originCtx, d_silver_core_Ord_a0);
 }

  @Override
  public final AppTypeRep getType() {
    VarTypeRep type$0 = new VarTypeRep();
    // The type is a zero-argument function returning Set a, with the element type left as a fresh
    // type variable.
    return new AppTypeRep(new FunctionTypeRep(0, new String[0]),new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"),type$0));
  }
  @Override
  public final String toString() { return "silver:util:treeset:empty"; }
}

}
