/*
 * Hands out integers from one static counter. invoke takes no arguments, ignores its origin
 * context and returns the counter's value from before its increment. The node methods describe a
 * function with no children, so every child lookup gives null and the child table has length zero.
 * The Factory forwards to invoke and ignores whatever arguments it is given.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.exceptions.TraceException;

import java.util.concurrent.atomic.AtomicInteger;

// Signature: silver:core:genInt
// Types   : Integer
/**
 * Gives a fresh Integer on each call, counting up from 0, for names that must not collide. The
 * count is shared by the whole program and safe to read from several threads.
 */
public final class PgenInt extends FunctionNode {


	
	public static final int num_local_attrs = Init.count_local__ON__silver_core_genInt;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The table has length zero, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [0] [];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int [] {}; 
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * The next value to hand out. It only grows, so no two calls in one run see the same value.
	 */
	private static final AtomicInteger counter = new AtomicInteger(0);

	/**
	 * The node holds no state. invoke never constructs one, so the counter is the only thing a
	 * call touches.
	 */
	public PgenInt() {
		super();
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {

			// There are no children, so every index gives null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {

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
		return 0;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		// Indexing a zero-length array, so every index here throws.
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
		return "silver:core:genInt";
	}
	

	/**
	 * originCtx is unused. The same counter serves every caller, whatever context it passes.
	 */
	public static Integer invoke(final OriginContext originCtx) {  
		try
		{	
			// getAndIncrement returns the old value and adds one as a single atomic step. The
			// first call returns 0 and the second returns 1, and concurrent calls each receive a
			// different count.
			return Integer.valueOf(counter.getAndIncrement());
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:genInt",t); 
		} 
	}

	
	/**
	 * One shared Factory. It reads the same static counter as direct calls to invoke.
	 */
	public static final NodeFactory<Integer> factory = new Factory();
	
	public static final class Factory extends NodeFactory<Integer> {
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] anno_names) 
			{
			
			// Both the children array and the annotation array are ignored, so callers may pass
			// anything, including empty arrays.
			return PgenInt.invoke(originCtx);
			
		}

		public final TypeRep getType () {
			// No parameters: a function of arity 0 whose result is Integer.
			return new AppTypeRep(new FunctionTypeRep(0,new String[] {}),new BaseTypeRep("Integer"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:genInt";
		}
	}
	
}
