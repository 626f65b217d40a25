/*
 * Replaces every value inside a functor with a single value y, using the map of the supplied
 * Functor dictionary. The constructor stores the dictionary on the node. invoke decorates the node
 * and calls map with a lambda that ignores its argument and returns the y child, mapped over the
 * lazy x child. The lambda keeps context_thunk, so it reads y from the decorated node whenever map
 * calls it. Factory binds a dictionary so the function can be passed as a value.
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

// Signature: silver:core:voidLeft
// Types   : forall f a b. Functor<f> => f<a> b -> f<b>
public final class PvoidLeft extends FunctionNode {

	// indices of the x and y children
	public static final int i_x = 0;
	/**
	 * Child indices follow the argument order: x is the functor value and y is the replacement.
	 */
	public static final int i_y = 1;


	
	/**
	 * The static tables are shared by every instance and sized from Init's local count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_voidLeft;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [2] [];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int [] {-1, -1}; 
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	/**
	 * Both children hold their arguments as passed until their getters store the demanded values.
	 */
	private Object child_x;
	private Object child_y;

	/**
	 * The Functor dictionary, set once in the constructor and read back by invoke through the
	 * decorated node.
	 */
	public final CFunctor d_silver_core_Functor_a0;

	public PvoidLeft(final CFunctor dict_silver_core_Functor_f, final Object c_x, final Object c_y) {
		super();
		this.child_x = c_x;

		this.child_y = c_y;
		
			this.d_silver_core_Functor_a0 = dict_silver_core_Functor_f;
		
	}
		
	/**
	* Demands the x child and caches the evaluated value.
	*/
	public final Object getChild_x() {
		// Caches the demanded x so later calls skip Util.demand.
		Object undecorated = Util.demand(this.child_x);
		this.child_x = undecorated;
		return (Object) undecorated;
	}
	
	/**
	* Demands the y child and caches the evaluated value.
	*/
	public final Object getChild_y() {
		// Caches the demanded y in the same way.
		Object undecorated = Util.demand(this.child_y);
		this.child_y = undecorated;
		return (Object) undecorated;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_x();

			case 1 : return this.getChild_y();

			
			// Indices other than 0 and 1 give null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_x;

			case 1 : return this.child_y;

			
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {

			// Every index gives null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes [index];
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
		return this.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:voidLeft";
	}
	

	public static Object invoke(final OriginContext originCtx, final CFunctor dict_silver_core_Functor_f, final Object c_x, final Object c_y) {  
		try
		{	
			// c_x and c_y stay lazy here; y is read only when map applies the lambda.
			final PvoidLeft context = new PvoidLeft(dict_silver_core_Functor_f, c_x, c_y); // Construct an undecorated node
			final DecoratedNode context_thunk = context.decorate(originCtx);
			// map (\ _ -> y) over x using the functor's map member
			return ((NodeFactory) Util.uncheckedCast(((PvoidLeft) context_thunk.getNode()).d_silver_core_Functor_a0.getMember_map())).invoke(originCtx, new Object[]{
				/*func*/
				new NodeFactory<Object>() {
					@Override
					public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] anno_names) {
		// The same y is returned for every element. Example: for x holding 1 and 2 and y = "a", a
		// map that applies the lambda to each element produces "a" twice.
		return context_thunk.childAsIs(1);
	}
	// Describes the lambda as a one-argument function from one type to another, matching the shape
	// of the map argument.
	@Override
	public final TypeRep getType() {
		new VarTypeRep();
		new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[] {}),new BaseTypeRep("b567")),new BaseTypeRep("b568"));
	}
	// The lambda's label comes from its source location.
	@Override
	public final String toString() {
	return "lambda at silver:core:Functor.sv:27:13";
	}
	},context_thunk.childAsIsLazy(0)},
				

null);
		} catch(Throwable t) {
			// Wraps only errors raised during this call; if map applies the lambda later, failures
			// in reading y are not caught here.
			throw new TraceException("Error while evaluating function silver:core:voidLeft",t); 
		} 
	}

	
	/**
	 * Returns a new Factory bound to the given dictionary on each call.
	 */
	public static final NodeFactory<? extends Object> getFactory(final CFunctor dict_silver_core_Functor_f) {
		return new Factory(dict_silver_core_Functor_f); 
	}
	
	public static final class Factory extends NodeFactory<Object> {
		/**
		 * The dictionary passed on by every invoke through this factory.
		 */
		public final CFunctor d_silver_core_Functor_a0;

		public Factory(final CFunctor dict_silver_core_Functor_f){
			super();
			d_silver_core_Functor_a0 = dict_silver_core_Functor_f;
		}
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] anno_names) 
			{
			
			// Passes children[0] as x and children[1] as y; anno_names is ignored.
			return PvoidLeft.invoke(originCtx, d_silver_core_Functor_a0, children[0], children[1]);
			
		}

		public final AppTypeRep getType () {
			// functorType wraps both argType and resultType, and resultType also appears as the
			// second parameter, giving f<a> b -> f<b>.
			TypeRep functorType = new VarTypeRep();
			TypeRep argType = new VarTypeRep();
			TypeRep resultType = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[] {}),new AppTypeRep(functorType,argType)),resultType),new AppTypeRep(functorType,resultType));
		}
		
		@Override
		public final String toString() {
			return "silver:core:voidLeft";
		}
	}
	
}
