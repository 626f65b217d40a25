/*
 * Exposes a one-argument function that turns a byte array into an Either of a String or a value,
 * with the target type supplied as a TypeRep. A node instance keeps its single argument in child_x
 * and demands it on first access through getChild_x. The static invoke demands the argument itself
 * and passes the bytes and the type rep to Reflection.nativeDeserialize. Calls usually reach it
 * through Factory.invoke, which carries the type rep because the children array does not hold it.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;

public final class PnativeDeserialize extends FunctionNode {

public static final int i_x = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_nativeserialize_nativeDeserialize;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Static, so every instance shares it. Slot 0 stays null in this class, so
 * getChildInheritedAttributes(0) returns null and any other index throws
 * ArrayIndexOutOfBoundsException.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_x;
public final TypeRep typeRep_a0;

public PnativeDeserialize(final TypeRep typeRep, final Object a0) {
  super();
  this.child_x = a0;
  this.typeRep_a0 = typeRep;
  
}

public final byte[] getChild_x() {
  // The cast throws ClassCastException if the demanded child is not a byte array. The demanded
  // array is written back, so later calls return it without demanding again.
  final byte[] tmp = (byte[]) Util.demand(this.child_x);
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
    // Returns the field as it stands, which before any getChild_x call is still the undemanded
    // constructor argument.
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

public static NEither invoke(final OriginContext originCtx, final TypeRep typeRep, final Object a0) {
  try {
    // Any failure here, including a failed cast of the demanded argument, is caught below and
    // rethrown with this function's name.
    return Reflection.nativeDeserialize(typeRep, (byte[]) Util.demand(a0));
  } catch(Throwable e) {
    throw new TraceException("Error while evaluating function silver:reflect:nativeserialize:nativeDeserialize", e);
  }
}
public final String getName() { return "silver:reflect:nativeserialize:nativeDeserialize"; }

/**
 * A new Factory is made on each call, since each one is bound to the TypeRep it passes on to
 * invoke.
 */
public static final NodeFactory<NEither> getFactory(TypeRep typeRep) { return new Factory(typeRep); }
public static final class Factory extends NodeFactory<NEither> {

  public final TypeRep typeRep_a0;
  public Factory(final TypeRep typeRep) {
    super();
    this.typeRep_a0 = typeRep;
  }

  public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PnativeDeserialize.invoke(originCtx, typeRep_a0, children[0]);
  }
  public final AppTypeRep getType() {
    final VarTypeRep r0 = new VarTypeRep();
    // Builds ByteArray -> Either String a, with a fresh type variable a on each call.
    return new AppTypeRep(
      new AppTypeRep(
        new FunctionTypeRep(1, new String[]{}),
        new BaseTypeRep("silver:core:ByteArray")
      ),
      new AppTypeRep(
        new AppTypeRep(
          new BaseTypeRep("silver:core:Either"),
          new BaseTypeRep("String")
        ),
        r0
      )
    );
  }
  public final String toString() { return "silver:reflect:nativeserialize:nativeDeserialize"; }

}
}
