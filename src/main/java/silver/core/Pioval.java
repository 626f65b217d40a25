/*
 * Pairs an IO token with the value an IO step produced, and exposes the two as the io and iovalue
 * synthesized attributes of IOVal. Both children are stored unforced and are forced on first
 * access by their getters. The value type is generic, so getType and reify use a fresh type
 * variable, bound either by the value's runtime type or by the requested result type. The
 * file-system query functions in this package build their results through the two-argument
 * constructor, passing the demanded token and a Boolean.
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
 * Production silver:core:ioval
 * top::IOVal<a> ::= io::IOToken iovalue::a
 *
 * The outcome of an IO step, built by the IO functions: the token after the step and its value.
 */
public final class Pioval extends NIOVal {
	/**
	 * The token is child 0 and the value is child 1; getChild and the attribute equations depend
	 * on this order.
	 */
	public static final int i_io = 0;
	public static final int i_iovalue = 1;
	/**
	 * Holds one entry per child, and both entries are null.
	 */
	public static final String[] childTypes = new String[] {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_ioval;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for each of the two children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Both fields start as the objects passed in, and their getters replace them with the forced
	 * values.
	 */
	private Object child_io;
	private Object child_iovalue;

	/**
	 * Stores both children without forcing them, so building an ioval does not run the computation
	 * that yields the value; only the flag reaches the superclass.
	 */
	public Pioval(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_io, final Object c_iovalue) {
		super(isUniqueInvocation);
		this.child_io = c_io;
		this.child_iovalue = c_iovalue;
	}
	public Pioval(final NOriginInfo origin, final Object c_io, final Object c_iovalue) {
		this(origin, false, c_io, c_iovalue);
	}
	public Pioval(final boolean isUniqueInvocation, final Object c_io, final Object c_iovalue) {
		this(null, isUniqueInvocation, c_io, c_iovalue);
	}
	public Pioval(final Object c_io, final Object c_iovalue) {
		this((NOriginInfo) null, c_io, c_iovalue);
	}

	/**
	 * The token's kind is not checked here: the cast is to Object, so any forced value is accepted
	 * and kept.
	 */
	public final Object getChild_io() {
		final Object result = (Object) Util.demand(this.child_io);
		this.child_io = result;
		return result;
	}
	/**
	 * Forces the value and caches it in the field, whatever its type.
	 */
	public final Object getChild_iovalue() {
		final Object result = (Object) Util.demand(this.child_iovalue);
		this.child_iovalue = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_io: return getChild_io();
			case i_iovalue: return getChild_iovalue();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_io: return child_io;
			case i_iovalue: return child_iovalue;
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
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public Node evalUndecorate(final DecoratedNode context) {
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:ioval erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:core:ioval";
	}

	@Override
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:IOToken"), Reflection.getType(getChild_io()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'io' of production 'silver:core:ioval'", e);
		}
		try {
			if(!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_iovalue()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'iovalue' of production 'silver:core:ioval'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		// Installs the two equations once, in the table that all nodes share. io returns child 0
		// and iovalue returns child 1, each as is and without decorating it. Until this runs, both
		// slots stay null.
		synthesizedAttributes[Init.silver_core_io__ON__silver_core_IOVal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_io);
			}
		};
		synthesizedAttributes[Init.silver_core_iovalue__ON__silver_core_IOVal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_iovalue);
			}
		};
	}

	public static final RTTIManager.Prodleton<Pioval> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pioval> {
		public Prodleton() { }

		@Override
		public Pioval reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_a);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:ioval AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:core:ioval expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:ioval expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_io = null;
			try {
				c_io = Reflection.reify(rules, new BaseTypeRep("silver:core:IOToken"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:ioval", "io", 2, 0, e);
			}
			Object c_iovalue = null;
			try {
				c_iovalue = Reflection.reify(rules, freshTypeVar_a, childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:ioval", "iovalue", 2, 1, e);
			}
			return new Pioval(c_io, c_iovalue);
		}

		@Override
		public Pioval constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_io = children[counter];
			counter++;
			final Object c_iovalue = children[counter];
			counter++;
			counter = 0;
			return new Pioval(c_io, c_iovalue);
		}

		@Override
		public String getName() {
			return "silver:core:ioval";
		}

		@Override
		public RTTIManager.Nonterminalton<NIOVal> getNonterminalton() {
			return NIOVal.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::IOVal<a> ::= io::IOToken iovalue::a ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return Pioval.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pioval.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pioval.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pioval> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() { }

		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pioval(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Builds the curried type IOToken -> a -> IOVal<a>, with one fresh a shared by the
			// value parameter and the result.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:core:IOToken")), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_a));
		}

		@Override
		public final String toString() {
			return "silver:core:ioval";
		}
	}
}
