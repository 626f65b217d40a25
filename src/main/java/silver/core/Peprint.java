/*
 * Represents the eprint action as an IO production node with one String child. Building a Peprint
 * writes nothing. When stateOut or stateVal is demanded on the decorated node, the local set up in
 * initProductionAttributeDefinitions calls PeprintT with the child and the inherited stateIn, and
 * the two synthesized attributes pick the io and the iovalue of that one IOVal. The static tables
 * indexed through Init are shared by every instance and are filled by
 * initProductionAttributeDefinitions. Prodleton rebuilds the node from an AST for reflection, and
 * Factory builds it from a child array.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production eprint of IO, with one String child s and result type IO<Unit>. It never forwards.
 * stateOut and stateVal are both taken from one local that runs PeprintT against the inherited
 * stateIn, so the text is written once however often the two are read.
 */
public final class Peprint extends NIO {
	/**
	 * Index of s in the child arrays and in getChild.
	 */
	public static final int i_s = 0;
	/**
	 * One entry per child. It must match getNumberOfChildren, as childInhContextTypeVars does.
	 */
	public static final String[] childTypes = new String[] { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_eprint;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The synthesized and inherited tables are sized by num_syn_attrs and num_inh_attrs, which are
	 * not declared in this class and are reached through NIO.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Starts as whatever the caller passed, possibly a thunk, and is replaced by the forced
	 * StringCatter on first getChild_s.
	 */
	private Object child_s;
	
	public Peprint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		child_s = c_s;
	}
	/**
	 * Convenience constructors chain to the three-argument one; isUniqueInvocation defaults to
	 * false.
	 */
	public Peprint(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}
	public Peprint(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public Peprint(final Object c_s) {
		this(null, c_s);
	}
	public final StringCatter getChild_s() {
		// Caching the demanded value avoids evaluating the child thunk twice.
		final StringCatter result = (StringCatter)Util.demand(child_s);
		child_s = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case i_s : return getChild_s();
		default: return null;
		}
	}
	/**
	 * Gives the stored object without forcing it, so a child not yet evaluated stays lazy.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_s : return child_s;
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
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Gives the same shared Lazy for every Peprint. initProductionAttributeDefinitions sets the
	 * stateOut and stateVal slots.
	 */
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
	 * Returns the node itself. Its only field is the child, so undecorating needs no copy.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	/**
	 * Must agree with evalForward, which throws, so no decorator ever asks this node for a
	 * forward.
	 */
	public boolean hasForward() {
		return false;
	}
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
		return "silver:core:eprint";
	}
	/**
	 * Forces the child to check it unifies with String. The returned IO<Unit> is the same for
	 * every instance.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			// Wrapped so the trace shows which child of which production broke type construction.
			throw new TraceException("While constructing type of child 's' of production 'silver:core:eprint'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
	}
	
	/**
	 * Fills the shared static slots for the local, stateOut and stateVal. Until it runs, those
	 * slots hold null.
	 */
	static void initProductionAttributeDefinitions() {
		// Child and stateIn go in lazily; PeprintT demands stateIn before it writes.
		localAttributes[Init.silver_core_IO_sv_143_2_res__ON__silver_core_eprint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PeprintT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		// stateOut is the io of the IOVal, the token after the write; a later action that demands
		// it runs after this text is out.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Both synthesized attributes read this same local, so the text is written once.
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_143_2_res__ON__silver_core_eprint)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		// stateVal is the iovalue, the Unit from PeprintT. Reading only stateVal still forces the
		// local, so it still performs the write.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_143_2_res__ON__silver_core_eprint)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}
	
	public static final RTTIManager.Prodleton<Peprint> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Peprint> {
		public Prodleton() { }
		@Override
		public Peprint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run as result type, then child count, then annotations. The first failure
			// raised is the one the caller sees.
			assert annotationNames.length == annotationASTs.length;
			// The type is fixed at IO<Unit>. Unifying it with a resultType of, for example,
			// IO<String> fails, and the error names both types.
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:eprint AST.");
			// A childASTs array of length 0 or 2 is rejected before any child is reified.
			if(childASTs.length != 1) throw new SilverError("Production " + "silver:core:eprint" + " expected " + "1" + " child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[0];
			// No annotations are declared, so the only accepted name list is the empty one.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + "silver:core:eprint" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_s = null;
			try {
				// The child is reified at type String with the same rules; an AST of any other
				// type throws a SilverException here.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				// Names production, child "s", child count 1 and index 0, so a nested reify error
				// points at this child.
				throw new ChildReifyTraceException("silver:core:eprint", "s", 1, 0, e);
			}
			// Built with no origin and with isUniqueInvocation false, through the chained
			// constructors.
			return new Peprint(c_s);
		}
		/**
		 * Reads children[0] only; annos are not used since the production has none.
		 */
		public Peprint constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_s = children[counter];
			counter++;
			counter = 0;
			return new Peprint(c_s);
		}
		public String getName() {
			return "silver:core:eprint";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			// The readable form of the signature, matching getType and the Factory type.
			return "top::IO<Unit> ::= s::String ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return Peprint.occurs_inh;
		}
		public String[] getChildTypes() {
			return Peprint.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return Peprint.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<Peprint> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() { }
		/**
		 * Only children[0] is used. originCtx and annotations are ignored, and the node gets no
		 * origin.
		 */
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Peprint(children[0]);
		}
		public final AppTypeRep getType() {
			// Arity-1 function with no named parameters, String -> IO<Unit>, the same shape as
			// getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}
		public final String toString() {
			return "silver:core:eprint";
		}
	}
}
