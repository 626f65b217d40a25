/*
 * Wraps the containsAll operation, which takes a list and a tree set and returns the Boolean from
 * RawTreeSet.containsAll. The static invoke does the work directly, and the Factory adapts it to a
 * positional argument array. The node class stores both arguments lazily and exposes them through
 * the child accessors, demanding each one on first read and caching it. The local attribute tables
 * are sized from Init's count for this function.
 */
package silver.util.treeset;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

public final class PcontainsAll extends FunctionNode {

/**
 * These child positions match getChild and getChildLazy: the list is child 0 and the set is child
 * 1.
 */
public static final int i_e = 0;
public static final int i_set = 1;

public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_containsAll;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_e;
public final ConsCell getChild_e() {
// The demanded value is stored back into the field, so later calls hand Util.demand the result
// rather than the original lazy value. The cast throws ClassCastException if the child is not a
// cons cell.
ConsCell result = (ConsCell)Util.demand(child_e);
child_e = result;
return result;
}
private Object child_set;
public final TreeSet<Object> getChild_set() {
TreeSet<Object> result = (TreeSet<Object>)Util.demand(child_set);
child_set = result;
return result;
}

public PcontainsAll(final Object c_e, final Object c_set) {
super();
child_e = c_e;
child_set = c_set;

}
@Override
public Object getChild(final int index) {
switch(index) {
case 0:
return getChild_e();
case 1:
return getChild_set();
default:
return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Returns the stored child without demanding it, so the value is already demanded only if getChild
// ran for that index before. Any index other than 0 or 1 gives null.
switch(index) {
case 0:
return child_e;
case 1:
return child_set;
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
return "silver:util:treeset:containsAll";
}

public static Boolean invoke(final OriginContext originCtx, final Object c_e, final Object c_set) {
try {
// Both arguments are demanded before the library call. Any Throwable from demanding, casting or
// the call itself is rethrown as a TraceException that names this function and keeps the cause.
return RawTreeSet.containsAll((ConsCell)Util.demand(c_e), (TreeSet<Object>)Util.demand(c_set));
}
catch(Throwable t) {
throw new TraceException("Error while evaluating function silver:util:treeset:containsAll", t);
}
}

public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {

 @Override
 public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
 // children[0] is the list and children[1] is the set; named arguments are ignored.
 return PcontainsAll.invoke(originCtx, children[0], children[1]);
 }

  @Override
  public final AppTypeRep getType() {
    VarTypeRep type$0 = new VarTypeRep();
    // The type is [a] -> Set a -> Boolean, where the single type variable ties the list's element
    // type to the set's element type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),new AppTypeRep(new BaseTypeRep("[]"),type$0)),new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"),type$0)),new BaseTypeRep("Boolean"));
  }
  @Override
  public final String toString() { return "silver:util:treeset:containsAll"; }
}

}
