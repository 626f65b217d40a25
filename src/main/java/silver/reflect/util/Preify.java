/*
 * Exposes a one-argument function that turns an AST back into a typed value, giving an Either of a
 * String or that value, with the expected type supplied as a TypeRep. The static invoke demands
 * the argument as an NAST. It passes that AST, the TypeRep and the context's origin rules (null
 * when there is no context) to Reflection.reifyChecked. Factory instances are bound to a TypeRep
 * by getFactory, and a node instance holds its argument in child_x until getChild_x demands it.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NEither;

public final class Preify extends FunctionNode {

public static final int i_x = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_util_reify;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_x;
public final TypeRep typeRep_a0;

static {
  // Runs once when the class is loaded, giving the AST child an inherited-attribute array of
  // NAST.num_inh_attrs slots shared by all instances. getChildInheritedAttributes(0) returns this
  // array.
  childInheritedAttributes[0] = new Lazy[NAST.num_inh_attrs];
}

public Preify(final TypeRep typeRep, final Object a0) {
  super();
  this.child_x = a0;
  this.typeRep_a0 = typeRep;
  
}

public final NAST getChild_x() {
  // A demanded value that is not an NAST fails the cast with ClassCastException. Otherwise the
  // NAST is cached in child_x for later calls.
  final NAST tmp = (NAST) Util.demand(this.child_x);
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

public static NEither invoke(final OriginContext originCtx, final TypeRep typeRep, final Object a0) {
  try {
    // The cast runs inside the try, so a non-AST argument surfaces as a TraceException naming this
    // function. A null originCtx gives null rules rather than an error.
    return Reflection.reifyChecked(originCtx != null ? originCtx.rulesAsSilverList() : null, typeRep, (NAST) Util.demand(a0));
  } catch(Throwable e) {
    throw new TraceException("Error while evaluating function silver:reflect:util:reify", e);
  }
}
public final String getName() { return "silver:reflect:util:reify"; }

/**
 * Each call makes a new Factory because the TypeRep must travel with it to invoke.
 */
public static final NodeFactory<NEither> getFactory(TypeRep typeRep) { return new Factory(typeRep); }
public static final class Factory extends NodeFactory<NEither> {

  public final TypeRep typeRep_a0;
  public Factory(final TypeRep typeRep) {
    super();
    this.typeRep_a0 = typeRep;
  }

  public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Only children[0] is read, so the array must hold at least one element. Annotations are
    // ignored.
    return Preify.invoke(originCtx, typeRep_a0, children[0]);
  }
  public final AppTypeRep getType() {
    final VarTypeRep r0 = new VarTypeRep();
    // Builds AST -> Either String a, with a fresh type variable a on each call. The TypeRep bound
    // to the factory is not used in this shape.
    return new AppTypeRep(
      new AppTypeRep(
        new FunctionTypeRep(1, new String[]{}),
        new BaseTypeRep("silver:core:AST")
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
  public final String toString() { return "silver:reflect:util:reify"; }

}
}
