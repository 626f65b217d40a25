/*
 * Exposes a one-argument function that turns a value of any type into an AST through
 * Reflection.reflect. The static invoke demands the argument and also passes the calling context's
 * origin rules as a Silver list, or null when no OriginContext is given. The shared Factory
 * forwards its originCtx and children[0] to that method. Node instances keep the argument in
 * child_x and demand it through getChild_x.
 */
package silver.reflect.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NAST;

public final class Preflect extends FunctionNode {

public static final int i_x = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_util_reflect;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Shared by every instance. Slot 0 stays null here, so getChildInheritedAttributes(0) returns
 * null, unlike Preify, which fills it with an array sized for AST attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_x;

public Preflect(final Object a0) {
  super();
  this.child_x = a0;
  
}

public final Object getChild_x() {
  // Demanding once and storing the result means later getChild calls return the same object
  // without demanding again.
  final Object tmp = Util.demand(this.child_x);
  this.child_x = tmp;
  return tmp;
}
public final Object getChild(final int i) {
  switch(i) {
    case 0: return this.getChild_x();
    default: return null;
  }
}
public final Object getChildLazy(final int i) {
  switch(i) {
    case 0: return this.child_x;
    default: return null;
  }
}
public final Lazy getChildDecSite(final int i) {
  switch(i) {
    default: return null;
  }
}
public final int getNumberOfChildren() { return 1; }

public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public final Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }

public final Lazy getLocal(final int index) { return localAttributes[index]; }
public final Lazy getLocalDecSite(final int index) { return localDecSites[index]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public static NAST invoke(final OriginContext originCtx, final Object a0) {
  try {
    // The null check is needed because originCtx may be null, and calling rulesAsSilverList on
    // null would throw before reflect runs.
    return Reflection.reflect(originCtx != null ? originCtx.rulesAsSilverList() : null, Util.demand(a0));
  } catch(Throwable e) {
    throw new TraceException("Error while evaluating function silver:reflect:util:reflect", e);
  }
}
public final String getName() { return "silver:reflect:util:reflect"; }

public static final NodeFactory<NAST> factory = new Factory();
public static final class Factory extends NodeFactory<NAST> {

  public Factory() {
    super();
  }

  public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Unlike nativeSerialize and nativeToString, this function does not ignore the origin context
    // passed here: it reaches Reflection.reflect.
    return Preflect.invoke(originCtx, children[0]);
  }
  public final AppTypeRep getType() {
    final VarTypeRep r0 = new VarTypeRep();
    // Builds a -> AST, with a fresh type variable a on each call.
    return new AppTypeRep(
      new AppTypeRep(
        new FunctionTypeRep(1, new String[]{}),
        r0
      ),
      new BaseTypeRep("silver:core:AST")
    );
  }
  public final String toString() { return "silver:reflect:util:reflect"; }

}
}
