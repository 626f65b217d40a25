/*
 * Replaces every value inside a functor with unit, using whatever map the supplied Functor
 * dictionary provides. The dictionary is passed to the constructor and kept on the node. invoke
 * builds and decorates the node, reads the map member from the dictionary, and calls it with a
 * constant lambda and the lazy x child. Factory carries a dictionary so the function can be used
 * as a value once that dictionary is fixed.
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

// Signature: silver:core:void
// Types   : forall f a. Functor<f> => f<a> -> f<Unit>
public final class Pvoid extends FunctionNode {

	// index of the x child
	public static final int i_x = 0;


	
	/**
	 * The static tables are shared by all instances and sized from Init's local count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_void;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1] [];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int [] {-1}; 
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	/**
	 * Holds x as passed, possibly unevaluated; no cast is applied to it, since its type depends on
	 * the functor.
	 */
	private Object child_x;

	/**
	 * The Functor dictionary for this call. It is set once by the constructor, and invoke reads it
	 * back through the decorated node.
	 */
	public final CFunctor d_silver_core_Functor_a0;

	public Pvoid(final CFunctor dict_silver_core_Functor_f, final Object c_x) {
		super();
		this.child_x = c_x;
		
			this.d_silver_core_Functor_a0 = dict_silver_core_Functor_f;
		
	}
		
	/**
	* Demands the x child and caches the evaluated value.
	*/
	public final Object getChild_x() {
		// Caches the demanded value so later calls skip Util.demand.
		Object undecorated = Util.demand(this.child_x);
		this.child_x = undecorated;
		return (Object) undecorated;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_x();

			
			// Any index other than 0 gives null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_x;

			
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
		return 1;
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
		return "silver:core:void";
	}
	

	public static Object invoke(final OriginContext originCtx, final CFunctor dict_silver_core_Functor_f, final Object c_x) {  
		try
		{	
			// The cast on context_thunk.getNode() below expects to get this Pvoid back, because
			// the dictionary is stored only on the node.
			final Pvoid context = new Pvoid(dict_silver_core_Functor_f, c_x); // Construct an undecorated node
			final DecoratedNode context_thunk = context.decorate(originCtx);
			// map (\ _ -> unit()) over x using the functor's map member
			return ((NodeFactory) Util.uncheckedCast(((Pvoid) context_thunk.getNode()).d_silver_core_Functor_a0.getMember_map())).invoke(originCtx, new Object[]{
				/*func*/
				new NodeFactory<NUnit>() {
					// Ignores its arguments and returns a new Punit on each call, so map sees a
					// constant function.
					@Override
					public final NUnit invoke(final OriginContext originCtx, final Object[] args, final Object[] anno_names) {
		return new Punit(/*isErrorVal*/false
			);
	}
	// Describes the lambda as a one-argument function whose result type is Unit.
	@Override
	public final TypeRep getType() {
		new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[] {}),new BaseTypeRep("b564")),new BaseTypeRep("silver:core:Unit"));
	}
	// The lambda's label comes from its source location instead of a function name.
	@Override
	public final String toString() {
	return "lambda at silver:core:Functor.sv:23:13";
	}
	},context_thunk.childAsIsLazy(0)},
				

null);
		} catch(Throwable t) {
			// Only errors thrown while this call runs are wrapped; work that map defers surfaces
			// when its result is demanded.
			throw new TraceException("Error while evaluating function silver:core:void",t); 
		} 
	}

	
	/**
	 * Returns a new Factory on each call, bound to the given dictionary, because the function
	 * cannot run without one.
	 */
	public static final NodeFactory<? extends Object> getFactory(final CFunctor dict_silver_core_Functor_f) {
		return new Factory(dict_silver_core_Functor_f); 
	}
	
	public static final class Factory extends NodeFactory<Object> {
		/**
		 * The dictionary that every invoke through this factory passes on.
		 */
		public final CFunctor d_silver_core_Functor_a0;

		public Factory(final CFunctor dict_silver_core_Functor_f){
			super();
			d_silver_core_Functor_a0 = dict_silver_core_Functor_f;
		}
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] anno_names) 
			{
			
			// Supplies the stored dictionary and children[0] as x; anno_names is ignored.
			return Pvoid.invoke(originCtx, d_silver_core_Functor_a0, children[0]);
			
		}

		public final AppTypeRep getType () {
			// functorType is applied both to the argument type and to Unit, so the result stays in
			// the same functor. Example: f<a> -> f<Unit>.
			TypeRep functorType = new VarTypeRep();
			TypeRep argType = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[] {}),new AppTypeRep(functorType,argType)),new AppTypeRep(functorType,new BaseTypeRep("silver:core:Unit")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:void";
		}
	}
	
}
