/*
 * Applies a two-argument function to the components of each pair in a list and yields the list of
 * results. invoke decorates a PunzipWith node that holds f and the list. An empty list returns
 * nil; otherwise it returns a cons whose head thunk calls f on the head pair's fst and snd. The
 * tail thunk calls invoke again on the same f and the tail of the list. Each level therefore
 * builds its own decorated node, but only when the previous tail is forced.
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

// Signature: silver:core:unzipWith
// Types   : forall a b c. (a b -> c) [Pair<a b>] -> [c]
/*
  Applies f to the components of each pair in the list, lazily building the result list.
*/
public final class PunzipWith extends FunctionNode {

	// indices of the f and l children
	public static final int i_f = 0;
	/**
	 * Child indices match the order of the constructor and invoke arguments: f first, then the
	 * list.
	 */
	public static final int i_l = 1;


	
	/**
	 * The static tables are shared by all instances and sized from Init's local count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unzipWith;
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
	 * Holds the function argument as passed, possibly unevaluated, until getChild_f stores the
	 * demanded value.
	 */
	private Object child_f;
	private Object child_l;

	public PunzipWith(final Object c_f, final Object c_l) {
		super();
		this.child_f = c_f;

		this.child_l = c_l;
		
	}
		
	/**
	* Demands the f child and caches the evaluated value.
	*/
	public final NodeFactory<? extends Object> getChild_f() {
		// The cast requires f to evaluate to a NodeFactory, which is the form function values take
		// here; anything else fails with a ClassCastException.
		NodeFactory undecorated = (NodeFactory) Util.demand(this.child_f);
		this.child_f = undecorated;
		return (NodeFactory<? extends Object>) undecorated;
	}
	
	/**
	* Demands the l child and caches the evaluated value.
	*/
	public final ConsCell getChild_l() {
		// Demands the list child; a non-ConsCell value fails the cast.
		ConsCell undecorated = (ConsCell) Util.demand(this.child_l);
		this.child_l = undecorated;
		return (ConsCell) undecorated;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_f();

			case 1 : return this.getChild_l();

			
			// Indices other than 0 and 1 give null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_f;

			case 1 : return this.child_l;

			
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {

			// Every index gives null, since there are no cases.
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
		return "silver:core:unzipWith";
	}
	

	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {  
		try
		{	
			// Both c_f and c_l stay lazy: the node stores them as given, and the code below reads
			// them through the decorated node.
			final PunzipWith context = new PunzipWith(c_f, c_l); // Construct an undecorated node
			final DecoratedNode context_thunk = context.decorate(originCtx);
			// On an empty list f is never demanded. Example: with f as addition and l =
			// [pair(1,2), pair(3,4)], the head thunk computes 1+2 = 3. The tail thunk recurses on
			// [pair(3,4)], giving 7, and then on [], giving nil, so the result is [3, 7]. Phead is
			// invoked separately inside the fst and snd thunks.
			return Pnull.invoke(originCtx, context_thunk.childAsIsLazy(1)
						).booleanValue() ? ConsCell.nil : 
				
				Pcons.invoke(originCtx,
	/* head  */ 
	new Thunk<>((Thunk.Evaluable<Object>) () -> ((NodeFactory) context_thunk.childAsIs(0))
			.invoke(originCtx, new Object[]{
				/* fst  */ 
				new Thunk<>((Thunk.Evaluable<Object>) () -> originCtx.attrAccessCopyPoly(((NPair) Util.uncheckedCast(Phead.invoke(originCtx, context_thunk.childAsIsLazy(1))
								)).synthesized(Init.silver_core_fst__ON__silver_core_Pair))),
				/* snd  */ 
				new Thunk<>((Thunk.Evaluable<Object>) () -> originCtx.attrAccessCopyPoly(((NPair) Util.uncheckedCast(Phead.invoke(originCtx, context_thunk.childAsIsLazy(1))
								)).synthesized(Init.silver_core_snd__ON__silver_core_Pair)))
			},
			 null)),
	/* tail  */ 
	new Thunk<>((Thunk.Evaluable<Object>) () -> PunzipWith.invoke(originCtx, 
			context_thunk.childAsIsLazy(0),
			new Thunk<>((Thunk.Evaluable<Object>) () -> Ptail.invoke(originCtx, context_thunk.childAsIsLazy(1)))))
) ;
				
		} catch(Throwable t) {
			// Wraps only failures raised during this call; errors inside the head or tail thunks
			// surface when those thunks are forced.
			throw new TraceException("Error while evaluating function silver:core:unzipWith",t); 
		} 
	}

	
	/**
	 * One shared factory is enough, because the function takes no dictionary.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory(); 
	
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory(){
			super();
		}
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] anno_names) 
			{
			
			// Passes children[0] as f and children[1] as the list, unchanged; anno_names is
			// ignored.
			return PunzipWith.invoke(originCtx, children[0], children[1]);
			
		}

		public final AppTypeRep getType () {
			// New type variables on each call; fstType and sndType appear both in f's parameters
			// and in the list's Pair, and resultType links f's result to the result list.
			TypeRep fstType = new VarTypeRep();
			TypeRep sndType = new VarTypeRep();
			TypeRep resultType = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[] {}),new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[] {}),fstType),sndType),resultType)),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),fstType),sndType))),new AppTypeRep(new BaseTypeRep("[]"),resultType));
		}
		
		@Override
		public final String toString() {
			return "silver:core:unzipWith";
		}
	}
	
}
