/*
 * Builds, from a list of type variables, a new list of fresh type variables with the same kinds,
 * in the same order. The static invoke wraps the list in a node of this class and decorates it, so
 * each element can be decorated against that node to read its kind. The kinds are then mapped
 * through PfreshTyVar.factory. The list child may be stored unevaluated; getChild_tvs forces and
 * caches it. Factory offers the same call through the generic node-factory interface, with the
 * list as its single child.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;

public final class PfreshTyVars extends FunctionNode {
public static final int i_tvs = 0;
/**
 * All the local-attribute tables below are sized by this count from Init and are indexed by the
 * same key in the get* accessors.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVars;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Has one row, for the single child tvs at index i_tvs.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_tvs;
@SuppressWarnings("unchecked") public final ConsCell getChild_tvs() {
  // Forces the child if it was passed as a thunk, then stores the evaluated list back into the
  // field so later calls skip the evaluation; the cast throws ClassCastException if the value is
  // not a ConsCell.
  final Object undecorated = Util.demand(child_tvs);
  final ConsCell result = (ConsCell) undecorated;
  child_tvs = result;
  return result;
}

public Object getChild(final int index) {
switch (index) {
  case 0: return getChild_tvs();
  default: return null;
}
}

public Object getChildLazy(final int index) {
switch (index) {
  // Returns the stored value as it is, which may still be unevaluated, unlike getChild.
  case 0: return child_tvs;
  default: return null;
}
}

public Lazy getChildDecSite(final int index) {
switch (index) {
 // No child has a decoration site, so every index yields null.
 default: return null;
}
}

@Override public final int getNumberOfChildren() { return 1; }

@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override public Lazy getLocal(final int key) { return localAttributes[key]; }

@Override public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public PfreshTyVars(final Object tvs) {
  super();
  child_tvs = tvs;
}

@Override
public String getName() {
  return "silver:compiler:definition:type:freshTyVars";
}

/** Maps each type variable's kind to a fresh type variable of that kind. */
public static ConsCell invoke(final OriginContext originCtx, final Object tvs) {
// Any failure, including a bad cast, is rethrown as a TraceException that names this function.
try {
  // Decorating this node gives the context that each TyVar element is decorated against below.
  final DecoratedNode context = new PfreshTyVars(tvs).decorate(originCtx);
  // The inner map, which produces the list of kinds, is wrapped in a Thunk, so it is computed only
  // when the outer map demands it; the outer map then applies PfreshTyVar.factory to each kind.
  return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { PfreshTyVar.factory, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new NodeFactory<NKind>(){public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Decorates one TyVar with no inherited attributes and reads its kindrep synthesized attribute.
// For example, a list of two type variables yields two kinds, in order.
return (NKind) ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
}
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
}public final String toString() {return "lambda at silver:compiler:definition:type:Substitutions.sv:235:29";}
}, context.childAsIsLazy(i_tvs) }, null);
}}) }, null);
} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVars", t); }
}

public static final NodeFactory<ConsCell> factory = new Factory();

/** Factory for this function. */
public static final class Factory extends NodeFactory<ConsCell> {
/**
 * Only children[0] is used; named arguments are ignored.
 */
public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PfreshTyVars.invoke(originCtx, children[0]); }
public final AppTypeRep getType() {
// Describes the type [TyVar] -> [TyVar].
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
}
public final String toString() { return "silver:compiler:definition:type:freshTyVars"; }
}

}
