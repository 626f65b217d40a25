/*
 * Builds a generator that picks a random element of a list. invoke decorates a new node that holds
 * the list as its only child, and it raises an error if the list is empty. Otherwise it draws an
 * Integer index from the Integer randomRange with bounds 0 and length minus one. It then maps each
 * index to the element at that position by dropping that many cells and taking the head. Any
 * Throwable thrown while building the generator is wrapped in a TraceException that names the
 * function.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NRandomGen;
import silver.core.Pdrop;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Pnull;

/**
 * Generator for a random element of a list; fails with an error on an empty list.
 */
public final class PrandomElem extends FunctionNode
 {

	/**
	 * Index of the list child, used by getChild, getChildLazy and the child inherited-attribute
	 * table.
	 */
	public static final int i_elems = 0;

    public final ConsCell getChild_elems() {
      // Forces the child and stores the forced ConsCell back in the field, so later calls return
      // it without demanding the thunk again.
      ConsCell result = (ConsCell) Util.demand(child_elems);
      child_elems = result;
      return result;
    }

	/**
	 * Holds either the argument as passed in or, after getChild_elems has run, the forced list.
	 */
	private Object child_elems;

	/**
	 * Count of local attributes taken from the package's Init; it sizes every local-attribute
	 * table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomElem;

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Stores the argument as is. Nothing is forced until getChild_elems or the decorated node
	 * demands it.
	 */
	public PrandomElem(Object c_elems) {
		super();
		this.child_elems = c_elems;
	}

	@Override
	public Object getChild(int i) {
		switch(i) {
		case 0: return getChild_elems();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case 0: return child_elems;
		default: return null;
		}
	}

	/**
	 * The child has no decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(int i) {
		switch(i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}

	public static final String[] occurs_local = new String[num_local_attrs];

	@Override
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:util:random:randomElem";
	}

	public static NRandomGen invoke(final OriginContext originCtx, Object c_elems) {
		try {
			// Decorating first gives the context whose childAsIsLazy(0) is shared by the emptiness
			// test, the index range and the element lookup.
			final DecoratedNode context = new PrandomElem(c_elems).decorate(originCtx);

			// The emptiness check runs before the range is built. The list therefore has at least
			// one cell, and the upper bound length - 1 is never below 0.
			return ((Pnull.invoke(originCtx, context.childAsIsLazy(0)).booleanValue())?(NRandomGen)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("randomElem of empty list!"))):((NRandomGen)(new silver.core.Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[] {
			new NodeFactory<Object>(){

				@Override
				public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// For an index of 2 on a three-element list, drop 2 leaves a one-cell list and
					// head returns its last element.
					return(Object)Phead.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){

						@Override
						public final Object eval() {
							return Pdrop.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){

								@Override
								public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							}), context.childAsIsLazy(0));
						}
					}));
				}

				@Override
				public final TypeRep getType() {
					final VarTypeRep b70852 = new VarTypeRep();
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("b70852"));
				}

				@Override
				public final String toString() {
					return "lambda at silver:util:random:Util.sv:35:6";
				}
			},
			new Thunk<Object>(new Evaluable<Object>(){

				@Override
				public final Object eval() {
					return (Object)
					new Isilver_util_random_RandomRange_Integer().getMember_randomRange().invoke(originCtx, new Object[]{
							Integer.valueOf(0),
							new Thunk<Object>(new Evaluable<Object>(){

								@Override
								public final Object eval() {
									// The upper bound is computed in a thunk, so the list's length
									// is only counted when the range generator forces it. A list
									// of length 3 gives the bounds 0 and 2.
									return Integer.valueOf(((Integer)((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {
                context.childAsIsLazy(0)
            }, null)).intValue() - (int)Integer.valueOf(1));
								}
							})}, null);
				}
			})}, null))));
		} catch(Throwable t) {
			// The caught Throwable is kept as the cause, so the underlying error stays visible
			// beneath this message.
			throw new TraceException("Error while evaluating function silver:util:random:randomElem", t);
		}
	}
	/**
	 * Shared factory instance, used when randomElem is passed as a function value.
	 */
	public static final NodeFactory<NRandomGen> factory = new Factory();

	public static final class Factory extends NodeFactory<NRandomGen> {
		public Factory() { super(); }

		@Override
		public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read, and it is passed on as is.
			return PrandomElem.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			final VarTypeRep a = new VarTypeRep();
			// Type: [a] -> RandomGen a, with a fresh type variable on each call.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), a));
		}

		@Override
		public final String toString() {
			return "silver:util:random:randomElem";
		}
	}
}
