/*
 * Converts an AST value into a value of a type given at call time and raises a runtime error
 * instead of returning a failure. invoke decorates a new one-child node that holds both the AST
 * and the target type, then reads them back from that decorated context and passes them to
 * Preify.invoke. It then matches on the NEither result: a Pleft message goes to Perror, and a
 * Pright payload is returned bare. The nested thunks are each evaluated at once, so invoke returns
 * a finished value. Factory binds the type so the same call can be made through NodeFactory.
 */
package silver.reflect.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Typed;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NEither;

/**
 * Function silver:reflect:util:reifyUnchecked
 */
public final class PreifyUnchecked extends FunctionNode {

	/**
	 * Index of the only child, used by getChild, getChildLazy and the childInheritedAttributes
	 * table.
	 */
	public static final int i_x = 0;
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_reifyUnchecked;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The child's inherited-attribute slots are sized by the count of inherited attributes
		// NAST declares, and are set up once when the class loads.
		childInheritedAttributes[i_x] = new Lazy[silver.core.NAST.num_inh_attrs];
	}
	/**
	 * Holds the argument as given, which may be an unforced thunk, until getChild_x replaces it
	 * with the forced NAST.
	 */
	private Object child_x;
	public PreifyUnchecked(final TypeRep typeRep, final Object x) {
		this.child_x = x;
		this.typeRep_a0 = typeRep;
	}
	public final NAST getChild_x() {
		// Util.demand forces the stored value, and writing it back means later calls and
		// getChildLazy see the evaluated NAST instead of forcing again.
		NAST result = (NAST) Util.demand(child_x);
		child_x = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_x: return getChild_x();
		// The node has exactly one child, so any index other than i_x yields null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_x: return child_x;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// The child has no declaration site, so every index yields null.
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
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
		return "silver:reflect:util:reifyUnchecked";
	}
	/**
	 * The target type of the conversion; invoke reads it back from the decorated node, not from
	 * its own parameter.
	 */
	public final TypeRep typeRep_a0;
	
	

	public static Object invoke(final OriginContext originCtx, final TypeRep invokedOn, final Object a) {
		try {
			// The node must be decorated first, because both the child and typeRep_a0 are later
			// read through this context.
			DecoratedNode context = new PreifyUnchecked(invokedOn, a).decorate(originCtx);
			return new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// Runs the checked conversion: Preify.invoke gets the stored type and the
					// child taken undecorated from the context, and yields Pleft on failure or
					// Pright on success.
					final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
	return silver.reflect.util.Preify.invoke(originCtx, 
		new Typed() {
			public final TypeRep getType() {
				new VarTypeRep();
				return ((PreifyUnchecked) context.getNode()).typeRep_a0;
			}
		}.getType(), 
		Thunk.transformUndecorate(context.childDecoratedLazy(0)));
	}});

					return new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							// Used only when the result is neither Pleft nor Pright; it raises an
							// error through Perror.
							final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:reflect:util Util.sv:49:4\n"));
}});

							return new PatternLazy<NEither, Object>() {
								public final Object eval(final DecoratedNode context, final NEither scrutineeIter) {
									NEither scrutineeNode = scrutineeIter;
									// Left case: the message inside Pleft becomes the argument to
									// Perror, so a failed conversion is raised as an error instead
									// of being returned.
									if (scrutineeNode instanceof silver.core.Pleft) {final Thunk<StringCatter> msg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
	return (StringCatter) Util.<StringCatter>uncheckedCast(((silver.core.Pleft)scrutineeNode).getChild_value());
}});
return new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		new Thunk<Object>(new Thunk.Evaluable<Object>(){ public final Object eval() {
			return matchFail.eval();}});
			
		return new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				final Thunk<StringCatter> msgCopy = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
	return msg.eval();
}});

				return silver.core.Perror.invoke(originCtx, msgCopy);
			}}).eval();
	}}).eval();
									}if (scrutineeNode instanceof silver.core.Pright) {final Thunk<Object> a = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return ((silver.core.Pright)scrutineeNode).getChild_value();
}});
return new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		new Thunk<Object>(new Thunk.Evaluable<Object>(){ public final Object eval() {
			return matchFail.eval();}});
			
		return new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				final Thunk<Object> aCopy = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return a.eval();
}});

				return aCopy.eval();
			}}).eval();
	}}).eval();
									}
									else
										return matchFail.eval();}
							}.eval(context, matchExpr.eval());
						}}).eval();
				}}).eval();
		} catch (Throwable t) {
			// Any Throwable from decoration, conversion or Perror is wrapped with this function's
			// name, so the trace shows which function was being evaluated.
			throw new TraceException("Error while evaluating function silver:reflect:util:reifyUnchecked", t);
		}
	}
	/**
	 * A new Factory is built on each call because each one is bound to the type passed here.
	 */
	public static final NodeFactory<? extends Object> getFactory(final TypeRep invokedOn) {
		return new Factory(invokedOn);}
	public static final class Factory extends NodeFactory<Object> {
		public Factory(final TypeRep typeRep) {
			this.typeRep_a0 = typeRep;
		}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read and the named-argument array is ignored. The target type
			// comes from the factory, not from the arguments.
			return PreifyUnchecked.invoke(originCtx, typeRep_a0, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds a one-argument function type from silver:core:AST to a fresh type variable,
			// so each getType call gets a result type that is not tied to any earlier call.
			VarTypeRep freshTypeVar_38419 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:AST")), freshTypeVar_38419);
		}
		@Override
		public final String toString() { return "silver:reflect:util:reifyUnchecked"; }
		public final TypeRep typeRep_a0;
	}
}
