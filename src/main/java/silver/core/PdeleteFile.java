/*
 * Defines an IO<Boolean> node with one String child s that hands its work to PdeleteFileT. When
 * the node is decorated, the local attribute res calls PdeleteFileT.invoke with the still-lazy
 * child and the inherited stateIn. Both synthesized attributes, stateOut and stateVal, read their
 * value off that same res node. All instances share the static attribute tables, and
 * initProductionAttributeDefinitions fills them, so it must run before any attribute is demanded.
 * Prodleton rebuilds the node from an AST, and Factory builds it from a plain children array.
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

public final class PdeleteFile extends silver.core.NIO {
	/**
	 * Index of child s; getChild and getChildLazy accept only this index (0) and return null for
	 * any other.
	 */
	public static final int i_s = 0;
	/**
	 * One entry per child; the single entry is null.
	 */
	public static final String[] childTypes = new String[] { null };
	/**
	 * Size comes from Init and fixes the length of every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Init's synthesized-attribute indices; only stateOut and stateVal are set, in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One row for the single child; no row is filled here, so getChildInheritedAttributes(0)
	 * returns null unless set elsewhere.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * -1 for the only child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unforced thunk or, after getChild_s, the forced value that replaced it.
	 */
	private Object child_s;

	public PdeleteFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		this.child_s = c_s;
	}
	public PdeleteFile(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}
	public PdeleteFile(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public PdeleteFile(final Object c_s) {
		this(null, c_s);
	}

	/**
	 * Forces the child with Util.demand and writes the result back into the field, so later calls
	 * skip the forcing; the cast throws ClassCastException if the value is not a StringCatter.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(child_s);
		this.child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_s;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws.
	 */
	@Override
	public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:deleteFile erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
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
		return "silver:core:deleteFile";
	}

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:deleteFile'", s);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}

	static void initProductionAttributeDefinitions() {
		// res passes the child unforced and stateIn as a lazy inherited value, with an
		// OriginContext built from this node, so nothing is evaluated until PdeleteFileT needs it.
		localAttributes[Init.silver_core_IO_sv_276_2_res__ON__silver_core_deleteFile] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return PdeleteFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy((Init.silver_core_stateIn__ON__silver_core_IO)));
			}
		};
		// stateOut is the io attribute of the IOVal stored in res.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_276_2_res__ON__silver_core_deleteFile)).synthesized((Init.silver_core_io__ON__silver_core_IOVal));
			}
		};
		// stateVal is the iovalue attribute of that same res.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_276_2_res__ON__silver_core_deleteFile)).synthesized((Init.silver_core_iovalue__ON__silver_core_IOVal));
			}
		};
	}

	public static final RTTIManager.Prodleton<PdeleteFile> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFile> {
		@Override
		public PdeleteFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteFile AST.");
			}

			if (childASTs.length != 1) { 
				throw new SilverError("Production silver:core:deleteFile expected 1 child(ren), but got " + childASTs.length + "."); 
			}

			// Arrays.equals with an empty array passes only when annotationNames is also empty.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:deleteFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s = null;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException s) {
				// The arguments give the production, the child name, a child count of 1 and index
				// 0, so the trace points at s.
				throw new ChildReifyTraceException("silver:core:deleteFile", "s", 1, 0, s);
			}

			return new PdeleteFile(c_s);
		}

		@Override
		public PdeleteFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter];
			counter++;

			counter = 0;

			return new PdeleteFile(c_s);
		}

		@Override
		public String getName() { return "silver:core:deleteFile"; }

		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::IO<Boolean> ::= s::String "; }

		@Override
		public int getChildCount() { return 1; }

		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PdeleteFile> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdeleteFile(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from String to IO<Boolean>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}

		@Override
		public final String toString() {
			return "silver:core:deleteFile";
		}
	}
}
