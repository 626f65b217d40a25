/*
 * Splits a list of pairs into a pair of lists, as a function node that is decorated before it is
 * evaluated. invoke wraps the argument in a PunzipPairs node, decorates it, and tests the lst
 * child for emptiness. An empty list gives two nil lists right away. A non-empty list gives a pair
 * whose fst and snd are unevaluated thunks, and both of them read the same recurse local of the
 * decorated node. Factory exposes the function as a first-class value and builds its polymorphic
 * type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

// Signature: silver:core:unzipPairs
// Types   : forall a b. [Pair<a b>] -> Pair<[a] [b]>
/*
  Splits a list of pairs into a pair of lists. The tails of both result lists
  come from the local "recurse" attribute, so each element is only computed on demand.
*/
public final class PunzipPairs extends FunctionNode {

	// index of the lst child
	public static final int i_lst = 0;


	
	/**
	 * These tables are static, so every PunzipPairs instance shares them; the local-attribute
	 * lookups below index into them by key, and their size comes from Init's count of locals.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unzipPairs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, looked up by child index (i_lst for the only child).
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [1] [];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int [] {-1}; 
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	/**
	 * Holds the argument as passed, possibly unevaluated, until getChild_lst replaces it with the
	 * demanded list; getChildLazy returns whatever is stored at the time.
	 */
	private Object child_lst;

	public PunzipPairs(final Object c_lst) {
		super();
		this.child_lst = c_lst;
		
	}
		
	/**
	* Demands the lst child and caches the evaluated value.
	*/
	public final ConsCell getChild_lst() {
		// The cast fails with a ClassCastException if the demanded value is not a ConsCell.
		ConsCell undecorated = (ConsCell) Util.demand(this.child_lst);
		// Storing the result back means later calls skip the demand, and getChildLazy then returns
		// the evaluated list.
		this.child_lst = undecorated;
		return (ConsCell) undecorated;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_lst();

			
			// Any index other than 0 gives null rather than an exception.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_lst;

			
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {

			// There are no cases, so every index, including 0, gives null.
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
		// Reads the static count through the instance; all instances return the same value.
		return this.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:unzipPairs";
	}
	

	public static NPair invoke(final OriginContext originCtx, final Object c_lst) {  
		try
		{	
			// Example: for [pair(1,a), pair(2,b)], nothing is computed here beyond the emptiness
			// test; forcing fst later gives cons(1, fst of the recurse local), and forcing snd
			// gives cons(a, snd of the same local).
			final PunzipPairs context = new PunzipPairs(c_lst); // Construct an undecorated node
			// Decoration gives access to the child through childAsIsLazy and to the recurse local
			// through localAsIs, so both branches read through context_thunk and not through
			// c_lst.
			final DecoratedNode context_thunk = context.decorate(originCtx);
			// An empty list gives a pair of empty lists; otherwise cons the head's components onto the recursive result
			return Pnull.invoke(originCtx, context_thunk.childAsIsLazy(0)
						).booleanValue() ? new Ppair(
				/*isErrorVal*/false,
				/* fst  */ 
				ConsCell.nil,
				/* snd  */ 
				ConsCell.nil
				) :
				
				new Ppair(
	/*isErrorVal*/false,
	/* fst  */ 
	new Thunk<>((Thunk.Evaluable<Object>) () -> Pcons.invoke(originCtx,
		new Thunk<>((Thunk.Evaluable<Object>) () -> originCtx.attrAccessCopyPoly(((NPair) Util.uncheckedCast(Phead.invoke(originCtx, context_thunk.childAsIsLazy(0))
								)).synthesized(Init.silver_core_fst__ON__silver_core_Pair))),
		new Thunk<>((Thunk.Evaluable<Object>) () -> ((NPair) context_thunk.localAsIs(Init.silver_core_Pair_sv_87_2_recurse__ON__silver_core_unzipPairs))
								.synthesized(Init.silver_core_fst__ON__silver_core_Pair)))),
	/* snd  */ 
	new Thunk<>((Thunk.Evaluable<Object>) () -> Pcons.invoke(originCtx,
		new Thunk<>((Thunk.Evaluable<Object>) () -> originCtx.attrAccessCopyPoly(((NPair) Util.uncheckedCast(Phead.invoke(originCtx, context_thunk.childAsIsLazy(0))
								)).synthesized(Init.silver_core_snd__ON__silver_core_Pair))),
		new Thunk<>((Thunk.Evaluable<Object>) () -> ((NPair) context_thunk.localAsIs(Init.silver_core_Pair_sv_87_2_recurse__ON__silver_core_unzipPairs))
								.synthesized(Init.silver_core_snd__ON__silver_core_Pair))))
) ;
				
		} catch(Throwable t) {
			// Only failures raised while invoke itself runs are wrapped with the function name.
			// The fst and snd thunks run when they are demanded, after invoke has returned, so
			// their errors are not caught here.
			throw new TraceException("Error while evaluating function silver:core:unzipPairs",t); 
		} 
	}

	
	/**
	 * The function needs no type-class dictionary, so one shared factory serves every caller.
	 */
	public static final NodeFactory<NPair> factory = new Factory(); 
	
	public static final class Factory extends NodeFactory<NPair> {
		public Factory(){
			super();
		}
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] anno_names) 
			{
			
			// Only children[0] is read; anno_names is ignored.
			return PunzipPairs.invoke(originCtx, children[0]);
			
		}

		public final AppTypeRep getType () {
			// New type variables are made on each call. Using fstType and sndType in both the
			// argument and the result ties [Pair<a b>] to Pair<[a] [b]>.
			TypeRep fstType = new VarTypeRep();
			TypeRep sndType = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[] {}),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),fstType),sndType))),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new AppTypeRep(new BaseTypeRep("[]"),fstType)),new AppTypeRep(new BaseTypeRep("[]"),sndType)));
		}
		
		@Override
		public final String toString() {
			return "silver:core:unzipPairs";
		}
	}
	
}
