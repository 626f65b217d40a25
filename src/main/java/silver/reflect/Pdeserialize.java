/*
 * Turns a file name and some text into a value of a caller-chosen type, wrapped in Either String.
 * invoke decorates a Pdeserialize node that holds the two string children and the requested type
 * rep. It then calls Either's bind with two arguments: a thunk that runs deserializeAST on both
 * children, and reify's factory specialised to the stored type rep. Parsing and reification are
 * therefore chained through bind, and bind's result is returned unchanged.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Typed;
import common.Util;
import common.VarTypeRep;

public final class Pdeserialize extends FunctionNode {

/**
 * Child slot indices: 0 holds the file name and 1 holds the text to parse.
 */
public static final int i_fileName = 0;
public static final int i_text = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_deserialize;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_fileName;
private Object child_text;

/**
 * The type the result should be reified as; Factory passes it to each new node, and invoke reads
 * it back from the decorated node.
 */
public final TypeRep typeRep_a0;

public Pdeserialize(final TypeRep tr_a0, final Object c_fileName, final Object c_text) {
super();
this.child_fileName = c_fileName;
this.child_text = c_text;

this.typeRep_a0 = tr_a0;
}

/**
 * Forces the file name and caches it in the field; the cast throws ClassCastException if the value
 * is not a StringCatter.
 */
public final StringCatter getChild_fileName() {
  StringCatter tmp = (StringCatter) common.Util.demand(child_fileName);
  child_fileName = tmp;
  return tmp;
}

public final StringCatter getChild_text() {
  StringCatter tmp = (StringCatter) common.Util.demand(child_text);
  child_text = tmp;
  return tmp;
}

public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_fileName();
case 1: return this.getChild_text();
default: return null;
}
}

public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_fileName;
case 1: return child_text;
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
return 2;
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
	return "silver:reflect:deserialize";
}

/**
 * Any Throwable, including one raised by bind, deserializeAST or reify, is rethrown as a
 * TraceException that names this function.
 */
public static silver.core.NEither invoke(final OriginContext originCtx, final TypeRep tr_a0, final Object c_fileName, final Object c_text) {
try {

final DecoratedNode context = (new Pdeserialize(tr_a0, c_fileName, c_text)).decorate(originCtx);

// bind is looked up on the Either instance, cast to a NodeFactory and invoked with an argument
// array and no named arguments.
final silver.core.NEither defaultResult = (silver.core.NEither)(((NodeFactory)(Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_Either_a0().getMember_bind()))).invoke(originCtx, (new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

	@Override
	public final Object eval() {
		// Passes both children as-is and lazily, so the file name and text are only forced when
		// deserializeAST needs them.
		return silver.reflect.PdeserializeAST.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1));
	}
}
), (silver.reflect.util.Preify.getFactory(new Typed() {
// The Typed wrapper gives reify the target type, taken from the node being evaluated.
@Override
public TypeRep getType() {
	final TypeRep a0 = new VarTypeRep();
	// Reads back the tr_a0 that invoke stored when it built this node.
	return ((Pdeserialize)context.getNode()).typeRep_a0;
}
}.getType()))}), null));

return defaultResult;
} catch (final Throwable t) {    throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:deserialize", t);
}
}

/**
 * Builds a new Factory bound to the given type rep on each call, because the result type differs
 * from one instantiation to the next.
 */
public static final NodeFactory<silver.core.NEither> getFactory(final TypeRep tr_a0) {
	return new Factory(tr_a0);
}

public static final class Factory extends NodeFactory<silver.core.NEither> {


	public final TypeRep typeRep_a0;
	public Factory(final TypeRep tr_a0) {
		super();
		this.typeRep_a0 = tr_a0;
	}

	@Override
	public final silver.core.NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the file name and children[1] is the text; named arguments are ignored.
		return Pdeserialize.invoke(originCtx, typeRep_a0, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		final TypeRep a0 = new VarTypeRep();
	  // Type String -> String -> Either String a0, where a0 is a fresh type variable for each
	  // call.
	  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), a0));
	}
	public final String toString() {
		return "silver:reflect:deserialize";
	}
}
}
