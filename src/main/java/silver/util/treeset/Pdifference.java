/*
 * Wraps the difference operation on two tree sets and returns the set produced by
 * RawTreeSet.difference. Callers either use the static invoke with lazy or ready arguments, or go
 * through the Factory, which unpacks a positional array. The node class holds the two operands
 * lazily and caches each one once its getter demands it. Like the other function nodes, it carries
 * static local-attribute tables sized by Init's count.
 */
package silver.util.treeset;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;
import common.rawlib.RawTreeSet;

import java.util.TreeSet;

public final class Pdifference extends FunctionNode {

/**
 * Operand order matters: l is child 0 and r is child 1, and they are passed to
 * RawTreeSet.difference in that order.
 */
public static final int i_l = 0;
public static final int i_r = 1;

public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_difference;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_l;
public final TreeSet<Object> getChild_l() {
// Writing the demanded set back into the field means a second call reuses it instead of the
// original lazy value. A child that is not a TreeSet fails at this cast.
TreeSet<Object> result = (TreeSet<Object>)Util.demand(child_l);
child_l = result;
return result;
}
private Object child_r;
public final TreeSet<Object> getChild_r() {
TreeSet<Object> result = (TreeSet<Object>)Util.demand(child_r);
child_r = result;
return result;
}

public Pdifference(final Object c_l, final Object c_r) {
super();
child_l = c_l;
child_r = c_r;

}
@Override
public Object getChild(final int index) {
switch(index) {
case 0:
return getChild_l();
case 1:
return getChild_r();
default:
return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Gives the raw stored operand without forcing it; it is already a TreeSet only if getChild_l or
// getChild_r ran first.
switch(index) {
case 0:
return child_l;
case 1:
return child_r;
default:
return null;
}
}

@Override
public Lazy getChildDecSite(final int index) {
// No child has a declaration site, so every index returns null.
switch(index) {
default:
return null;
}
}

@Override
public final int getNumberOfChildren() {
return 2;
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
return "silver:util:treeset:difference";
}

public static TreeSet<Object> invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
try {
// Both sets are demanded in argument order before the library call. Any failure is rethrown as a
// TraceException carrying this function's name and the original cause.
return RawTreeSet.difference((TreeSet<Object>)Util.demand(c_l), (TreeSet<Object>)Util.demand(c_r));
}
catch(Throwable t) {
throw new TraceException("Error while evaluating function silver:util:treeset:difference", t);
}
}

public static final NodeFactory<TreeSet<Object>> factory = new Factory();
public static final class Factory extends NodeFactory<TreeSet<Object>> {

 @Override
 public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
 // children[0] becomes l and children[1] becomes r, so swapping them swaps the operands.
 return Pdifference.invoke(originCtx, children[0], children[1]);
 }

  @Override
  public final AppTypeRep getType() {
    VarTypeRep type$0 = new VarTypeRep();
    // The type is Set a -> Set a -> Set a; the one shared type variable means both inputs and the
    // result have the same element type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"),type$0)),new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"),type$0)),new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"),type$0));
  }
  @Override
  public final String toString() { return "silver:util:treeset:difference"; }
}

}
