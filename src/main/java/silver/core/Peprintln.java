/*
 * Builds the eprintln action on top of eprint. invoke wraps the argument in a Peprintln node,
 * decorates it, and returns a Peprint whose child is a thunk that joins s with a newline. invoke
 * itself prints nothing. The write happens only when the returned IO's stateOut or stateVal is
 * demanded with a stateIn, through Peprint's local and PeprintT. The Factory forwards children[0]
 * to invoke.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

// Signature: silver:core:eprintln
// Types   : String -> IO<Unit>
public final class Peprintln extends FunctionNode {

	// index of the s child
	public static final int i_s = 0;


	
	/**
	 * The local-attribute count comes from Init; the tables are shared by all instances.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_eprintln;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1] [];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int [] {-1}; 
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	private Object child_s;

	public Peprintln(final Object c_s) {
		super();
		this.child_s = c_s;
	}
		
	/**
	* Demands the s child and caches the evaluated value.
	*/
	public final StringCatter getChild_s() {
		StringCatter undecorated = (StringCatter) Util.demand(this.child_s);
		this.child_s = undecorated;
		return undecorated;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_s();

			
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_s;

			
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {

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

	/**
	 * Reads the static count through this; every instance gives the same number.
	 */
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
		return "silver:core:eprintln";
	}
	

	public static NIO invoke(final OriginContext originCtx, final Object c_s) {  
		try
		{	
			// Decorating lets the thunk read s through the decorated node. The thunk captures
			// context_thunk, so the node stays reachable until the text is built.
			final Peprintln context = new Peprintln(c_s); // Construct an undecorated node
			final DecoratedNode context_thunk = context.decorate(originCtx);
			// eprint(s ++ "\n"): the line end is joined to s here, so the whole line goes out in
			// one write and nothing of it is printed before the action runs.
			return new Peprint(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// For s "hi" the child becomes "hi" followed by "\n", three characters. s is
					// demanded only here, so an s that fails raises its error when Peprint's child
					// is forced, outside this try.
					return new StringCatter((StringCatter) Util.demand(context_thunk.childAsIsLazy(0)), new StringCatter("\n"));
				}
			}));
		} catch(Throwable t) {
			// Only failures while building the node and the action are wrapped here.
			throw new TraceException("Error while evaluating function silver:core:eprintln",t); 
		} 
	}

	
	public static final NodeFactory<NIO> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] anno_names) 
			{
			
			// children[0] is s.
			return Peprintln.invoke(originCtx, children[0]);
			
		}

		/**
		 * Arity 1 with no named parameters, String -> IO<Unit>; the same type as Peprint's own
		 * factory.
		 */
		public final AppTypeRep getType () {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[] {}),new BaseTypeRep("String")),new AppTypeRep(new BaseTypeRep("silver:core:IO"),new BaseTypeRep("silver:core:Unit")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:eprintln";
		}
	}
	
}
