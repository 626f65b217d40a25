/*
 * Implements the function flap: given a Functor dictionary, a functor of functions fs and a value
 * x, it returns the result of that dictionary's map applied to a lambda that calls each function
 * with x. invoke builds a Pflap node holding both children unevaluated, decorates it, and reads
 * the dictionary back through the decorated node. The lambda closes over that decorated context,
 * so every call hands the functions the same x child. Factory binds a fixed dictionary so flap can
 * be passed as a value and report its polymorphic type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pflap extends FunctionNode {


/**
 * Child indices, shared by getChild, getChildLazy and the childAsIsLazy calls in invoke.
 */
public static final int i_fs = 0;
public static final int i_x = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_flap;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_fs;
private Object child_x;
public final CFunctor d_silver_core_Functor_a0;
public Pflap(final CFunctor functor, final Object c_fs, final Object c_x) {
	super();
	this.child_fs = c_fs;
	this.child_x = c_x;
	this.d_silver_core_Functor_a0 = functor;

}
/**
 * Demands the stored child and writes the result back into the field, so later calls demand the
 * stored result rather than the original argument.
 */
public final Object getChild_fs() {
	final Object undecorated = Util.demand(this.child_fs);
	this.child_fs = undecorated;
	return undecorated;
}
public final Object getChild_x() {
	final Object undecorated = Util.demand(this.child_x);
	this.child_x = undecorated;
	return undecorated;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	case i_fs: return this.getChild_fs();
	case i_x: return this.getChild_x();
	default: return null;
	}
}
/**
 * Returns the field as it stands, without demanding it; after a getChild call this is the demanded
 * value.
 */
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_fs: return this.child_fs;
	case i_x: return this.child_x;
	default: return null;
	}
}
/**
 * No child has a declaration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
	default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
@Override
public Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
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
	return "silver:core:flap";
}


/**
 * Any failure during decoration or the map call is rethrown as a TraceException carrying the
 * function name and the original cause.
 */
public static Object invoke(final common.OriginContext originCtx, final CFunctor functor, final Object c_fs, final Object c_x) {
	try {
		final DecoratedNode context = new Pflap(functor, c_fs, c_x).decorate(originCtx);
		// Map a lambda applying each function to x over the functor of functions
		final Object rhs__ON__silver_core_flap = ((NodeFactory)Util.<NodeFactory>uncheckedCast(((Pflap)context.getNode()).d_silver_core_Functor_a0.getMember_map()))
			.invoke(originCtx, new Object[]{new NodeFactory<Object>(){

							public final Object invoke(
								final common.OriginContext originCtx,
								final Object[] appChildren,
								final Object[] appNamed
							) {
								// The lambda's first argument is one function taken from fs; it is
								// called with x as its only positional argument and no named
								// arguments.
								return ((NodeFactory)(Util.demandIndex(appChildren, 0)))
									
									.invoke(originCtx, new Object[]{context.childAsIsLazy(i_x)}, null);
							}
						

							public final common.TypeRep getType() {
								new VarTypeRep();
								new VarTypeRep();
							
								// The lambda's type is a one-argument function whose argument is a
								// function from b579 to b580 and whose result is b580.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b579")), new BaseTypeRep("b580"))), new BaseTypeRep("b580"));
							}

							public final String toString() {
								return "lambda at silver:core:Functor.sv:35:13";
							}
						}
						
					,context.childAsIsLazy(i_fs)}, null);
		return rhs__ON__silver_core_flap;
	} catch (final Throwable t) {
		throw new TraceException("Error while evaluating function silver:core:flap", t);
	}
}
public static final NodeFactory<? extends Object> getFactory(CFunctor functor) {
	return new Factory(functor);
}
public static final class Factory extends NodeFactory<Object> {
	public final CFunctor d_silver_core_Functor_a0;
	
	public Factory(CFunctor functor) {
		super();
		
		this.d_silver_core_Functor_a0 = functor;
	}
	/**
	 * children[0] is fs and children[1] is x; named arguments are not used.
	 */
	public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return Pflap.invoke(originCtx, d_silver_core_Functor_a0, children[0], children[1]);
	}
	public final AppTypeRep getType() {
		TypeRep functorVar;
		TypeRep argVar;
		TypeRep resultVar;
		// Fresh type variables are created on each call, so each use of the factory gets its own
		// instance of the polymorphic type.
		functorVar = new VarTypeRep();
		argVar = new VarTypeRep();
		resultVar = new VarTypeRep();
		// Reads as a two-argument function taking F (arg -> result) and arg and returning F
		// result, where F is functorVar.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(functorVar, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), argVar), resultVar))), argVar), new AppTypeRep(functorVar, resultVar));
	}
	public final String toString() {
		return "silver:core:flap";
	}
}
}
