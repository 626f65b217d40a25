/*
 * Converts a value of any type into Either String String. invoke wraps the argument in a
 * Pserialize node and decorates it. It then passes the still-lazy argument to reflect to get an
 * AST. That AST is decorated with the function's decorated node as context and a null
 * inherited-attribute array, and its serialize synthesized attribute is returned. Factory exposes
 * the same call with a polymorphic argument type.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.VarTypeRep;

public final class Pserialize extends FunctionNode {

public static final int i_x = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_serialize;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds the argument, either as passed in or, after getChild_x, as the forced value.
 */
private Object child_x;

public Pserialize(final Object c_x) {
super();
this.child_x = c_x;
}

/**
 * Returns Object because the argument may be of any type; the forced value is cached back into
 * child_x.
 */
public final Object getChild_x() {
  Object tmp = common.Util.demand(child_x);
  child_x = tmp;
  return tmp;
}

public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_x();
default: return null;
}
}

public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_x;
default: return null;
}
}
/**
 * No child has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
switch(index) {default: return null;}
}

public final int getNumberOfChildren() {
return 1;
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) { 
return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) { 
return childInheritedAttributes[key];
}
@Override
public common.Lazy getLocal(final int key) { 
return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) { 
return localDecSites[key];
}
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
	return "silver:reflect:serialize";
}

public static silver.core.NEither invoke(final OriginContext originCtx, final Object c_x) {
try {

final DecoratedNode context = (new Pserialize(c_x)).decorate(originCtx);

// The cast assumes the serialize attribute on the reflected AST yields an NEither; any failure is
// rethrown below as a TraceException that names this function.
final silver.core.NEither defaultResult = (silver.core.NEither)(silver.reflect.util.Preflect.invoke(originCtx, context.childAsIsLazy(0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_reflect_serialize__ON__silver_core_AST));

return defaultResult;
} catch (final Throwable t) {    throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:serialize", t);
}
}

/**
 * A single shared factory; the type variable appears only in the argument type, so unlike
 * deserialize no type rep has to be carried.
 */
public static final NodeFactory<silver.core.NEither> factory = new Factory();

public static final class Factory extends NodeFactory<silver.core.NEither> {


	public Factory() {
		super();
	}

	@Override
	public final silver.core.NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return Pserialize.invoke(originCtx, children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Fresh type variable for the argument; the result type is fixed as Either String String.
		final VarTypeRep a = new VarTypeRep();
	  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("String")));
	}
	public final String toString() {
		return "silver:reflect:serialize";
	}
}
}
