/*
 * Exposes a one-argument function that serializes a value of any type, giving an Either of a
 * String or a ByteArray. Calls enter through the shared Factory, whose invoke passes children[0]
 * to the static invoke. That method demands the argument and hands it to
 * Reflection.nativeSerialize, and any failure is rethrown as a TraceException that names the
 * function. The node form stores the argument in child_x and demands it only when getChild_x is
 * called.
 */
package silver.reflect.nativeserialize;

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

import silver.core.NEither;

public final class PnativeSerialize extends FunctionNode {

public static final int i_x = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_nativeserialize_nativeSerialize;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Static and shared by all instances. Slot 0 is never filled in this class, so
 * getChildInheritedAttributes(0) returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_x;

public PnativeSerialize(final Object a0) {
  super();
  this.child_x = a0;
  
}

public final Object getChild_x() {
  // There is no cast here because the argument may be of any type. The demanded value replaces the
  // stored one, so repeated calls reuse it.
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

public static NEither invoke(final OriginContext originCtx, final Object a0) {
  try {
    // Catching Throwable means errors as well as exceptions, raised while demanding or
    // serializing, are reported under this function's name.
    return Reflection.nativeSerialize(Util.demand(a0));
  } catch(Throwable e) {
    throw new TraceException("Error while evaluating function silver:reflect:nativeserialize:nativeSerialize", e);
  }
}
public final String getName() { return "silver:reflect:nativeserialize:nativeSerialize"; }

/**
 * One factory instance is enough here: it has no fields, and unlike the deserializer it binds no
 * TypeRep.
 */
public static final NodeFactory<NEither> factory = new Factory();
public static final class Factory extends NodeFactory<NEither> {

  public Factory() {
    super();
  }

  public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Only children[0] is read, so the array must hold at least one element. Annotations are
    // ignored.
    return PnativeSerialize.invoke(originCtx, children[0]);
  }
  public final AppTypeRep getType() {
    final VarTypeRep r0 = new VarTypeRep();
    // Builds a -> Either String ByteArray, with a fresh type variable a on each call.
    return new AppTypeRep(
      new AppTypeRep(
        new FunctionTypeRep(1, new String[]{}),
        r0
      ),
      new AppTypeRep(
        new AppTypeRep(
          new BaseTypeRep("silver:core:Either"),
          new BaseTypeRep("String")
        ),
        new BaseTypeRep("silver:core:ByteArray")
      )
    );
  }
  public final String toString() { return "silver:reflect:nativeserialize:nativeSerialize"; }

}
}
