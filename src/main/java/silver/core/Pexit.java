/*
 * Builds the IO action that ends the program. A Pexit node keeps one Integer status child, stored
 * lazily, and its local res attribute calls PexitT.invoke with that child and the inherited
 * stateIn token. The stateOut and stateVal attributes both read that one local, so demanding
 * either runs the exit. initProductionAttributeDefinitions fills the static Lazy tables that the
 * instance getters index, and until it runs those entries are null. Prodleton rebuilds a node from
 * an AST after checking the result type, the child count and the annotations, while Factory and
 * constructDirect build a node directly from values.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production exit of IO, with one Integer child status and result type IO<a> for any a. It never
 * forwards. Demanding stateOut or stateVal runs PexitT, which ends the program with that status
 * once the actions before it have run.
 */
public final class Pexit extends NIO {
	/**
	 * Index that getChild and getChildLazy switch on; the single child sits at 0.
	 */
	public static final int i_status = 0;
	/**
	 * One entry per child. It must match getNumberOfChildren, as childInhContextTypeVars does.
	 */
	public static final String[] childTypes = new String[] { null };
	/**
	 * The count comes from Init and sizes every per-local array below, so local keys taken from
	 * Init index straight into them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_exit;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Init's attribute numbers for IO. initProductionAttributeDefinitions fills only
	 * the stateOut and stateVal slots, and the other slots stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, matching the child count of 1. Nothing in this class fills a row, so
	 * getChildInheritedAttributes(0) gives null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Returned as is by getForwardInheritedAttributes; nothing in this class writes to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Starts as whatever the caller passed, possibly a thunk, and is replaced by the forced
	 * Integer on first getChild_status.
	 */
	private Object child_status;
	
	public Pexit(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_status) {
		super(isUniqueInvocation);
		// Stored without demand, so building the node never evaluates the status expression.
		child_status = c_status;
	}
	/**
	 * Convenience constructors chain to the three-argument one; isUniqueInvocation defaults to
	 * false.
	 */
	public Pexit(final NOriginInfo origin, final Object c_status) {
		this(origin, false, c_status);
	}
	public Pexit(final boolean isUniqueInvocation, final Object c_status) {
		this(null, isUniqueInvocation, c_status);
	}
	public Pexit(final Object c_status) {
		this(null, c_status);
	}
	public final Integer getChild_status() {
		// Caching the demanded value avoids evaluating the child thunk twice.
		final Integer result = (Integer)Util.demand(child_status);
		child_status = result;
		return result;
	}
	/**
	 * Forces the child through getChild_status. Any index other than 0 gives null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_status : return getChild_status();
		default: return null;
		}
	}
	/**
	 * Gives the stored object without forcing it, so a child not yet evaluated stays lazy.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_status : return child_status;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site; null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	/**
	 * Has to agree with childTypes.length, with Prodleton.getChildCount and with the single child
	 * that reify and Factory read.
	 */
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * The node holds no decoration state of its own, so undecorating gives back the same instance.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so a caller that checks it never reaches this method; reaching it
	 * is reported with the production name.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:core:exit";
	}
	/**
	 * Forces the child to check it unifies with Integer. The value type a is left open: a fresh
	 * variable for each call.
	 */
	public final TypeRep getType() {
		// A new variable on each call, so types from two calls never share a binding for a.
		final TypeRep a = new VarTypeRep();
		try {
			// Reflection.getType needs the actual value, so getType forces the status thunk. A
			// non-Integer status makes unify return false, and that failure goes out inside the
			// TraceException below.
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_status()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			// Wrapped so the trace shows which child of which production broke type construction.
			throw new TraceException("While constructing type of child 'status' of production 'silver:core:exit'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
	}
	
	static void initProductionAttributeDefinitions() {
		// Child and stateIn go in lazily; PexitT demands stateIn before it ends the program.
		localAttributes[Init.silver_core_IO_sv_151_2_res__ON__silver_core_exit] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The status child and stateIn go in unforced. The origin context is rebuilt from
				// the decorated node, with null as its second argument.
				return PexitT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Both synthesized attributes read this same local; neither comes back once it runs.
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_151_2_res__ON__silver_core_exit)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// iovalue would be the IOVal's result of type a. Because PexitT.invoke does not
				// return normally, no value is ever produced here.
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_151_2_res__ON__silver_core_exit)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}
	
	/**
	 * One shared instance, which getProdleton returns for every node.
	 */
	public static final RTTIManager.Prodleton<Pexit> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pexit> {
		public Prodleton() { }
		@Override
		public Pexit reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run as result type, then child count, then annotations. The first failure
			// raised is the one the caller sees.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep a = new VarTypeRep();
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
			// resultType is unified with IO<a>, which can bind a. For example, a requested
			// IO<String> succeeds with a bound to String, while a result type whose head is not
			// silver:core:IO raises SilverError.
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:exit AST.");
			// The arity check comes after the type check, so an AST that is wrong in both ways
			// reports the type error.
			if(childASTs.length != 1) throw new SilverError("Production " + "silver:core:exit" + " expected " + "1" + " child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[0];
			// No annotations are declared, so the only accepted name list is the empty one.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + "silver:core:exit" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_status = null;
			try {
				// The single child AST is reified at type Integer, so its AST must denote an
				// Integer value.
				c_status = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			} catch(SilverException e) {
				// Names production, child "status", child count 1 and index 0, so a nested reify error
				// points at this child.
				throw new ChildReifyTraceException("silver:core:exit", "status", 1, 0, e);
			}
			// The one-argument constructor gives a node with a null origin and isUniqueInvocation
			// false.
			return new Pexit(c_status);
		}
		/**
		 * Reads children[0] only; annos are not used since the production has none.
		 */
		public Pexit constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Only children[0] is read. The counter moves one step per child read and then goes
			// back to 0.
			Object c_status = children[counter];
			counter++;
			counter = 0;
			return new Pexit(c_status);
		}
		public String getName() {
			return "silver:core:exit";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			// The human-readable signature; it must describe the same shape as Factory.getType.
			return "top::IO<a> ::= status::Integer ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// Hands over the static occurs_inh table as seen through Pexit.
			return Pexit.occurs_inh;
		}
		public String[] getChildTypes() {
			// The shared static array itself is returned, so a caller that writes to it changes it
			// for every node.
			return Pexit.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return Pexit.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<Pexit> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() { }
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not read. The child is passed in unforced, so a thunk
			// stays lazy until getChild_status runs.
			return new Pexit(children[0]);
		}
		public final AppTypeRep getType() {
			// Arity-1 function with no named parameters, Integer -> IO<a>, the same shape as
			// getTypeUnparse.
			final TypeRep a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a));
		}
		public final String toString() {
			return "silver:core:exit";
		}
	}
}
