/*
 * Represents one node of the IO nonterminal that carries a single String child and computes its
 * results through one local attribute. That local, defined in initProductionAttributeDefinitions,
 * passes the child and the inherited stateIn to PisFileT.invoke. The synthesized stateOut and
 * stateVal both read attributes of that one local result. The static tables indexed by Init
 * constants are shared by every instance, and their entries stay null until that initializer fills
 * them. Prodleton rebuilds a node from an AST after checking its type, child count and
 * annotations, while Factory builds one straight from a child array.
 */
package silver.core;

import common.Lazy;
import common.StringCatter;
import common.Util;

import java.util.Arrays;

public final class PisFile extends NIO {
	public static final int i_s = 0;
	public static final String childTypes[] = { null
	};

	/**
	 * Sizes every local table below; all of them are indexed by the Init local-attribute
	 * constants.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_isFile;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * One slot per child; nothing in this class assigns the single slot, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the child either as it was passed in, possibly unevaluated, or, after the first
	 * getChild_s call, as the demanded value.
	 */
	private Object child_s;
	public final StringCatter getChild_s() {
		// Forces the child and writes the result back, so later calls return the cached
		// StringCatter without demanding it again; a value that is not a StringCatter fails the
		// cast here.
		StringCatter undecorated_child_s = (StringCatter) common.Util.demand(child_s);
		child_s = undecorated_child_s;
		return undecorated_child_s;
	}

	public PisFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		// The origin argument is not stored; only the unique-invocation flag is passed on to NIO.
		super(isUniqueInvocation);

		child_s = c_s;
	}
	/**
	 * The shorter overloads default the origin to null and isUniqueInvocation to false.
	 */
	public PisFile(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}
	public PisFile(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public PisFile(final Object c_s) {
		this(null, c_s);
	}


	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		// Returns the raw field, which may still be unevaluated, unlike getChild(0), which forces
		// it.
		case 0: return child_s;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch (i) {
		// No child has a decoration site, so every index yields null.
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	static void initProductionAttributeDefinitions() {
		// The local calls PisFileT.invoke with a fresh origin whose node is this one, passing the
		// child and the inherited stateIn lazily so that neither is forced here.
		localAttributes[Init.silver_core_IO_sv_220_2_res__ON__silver_core_isFile] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (PisFileT.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PisFile.i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)));
			}
		};
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Both synthesized attributes read the same local result, cast to NIOVal: stateOut
				// takes its io attribute and stateVal takes its iovalue attribute.
				return (((NIOVal) context.localAsIs(Init.silver_core_IO_sv_220_2_res__ON__silver_core_isFile)).synthesized(Init.silver_core_io__ON__silver_core_IOVal));
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (((NIOVal) context.localAsIs(Init.silver_core_IO_sv_220_2_res__ON__silver_core_isFile)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal));
			}
		};
	}


	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward returns false, so any call to this method throws.
		throw new common.exceptions.SilverInternalError("Production silver:core:isFile erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public boolean getLocalIsForward(int i) {
		return localIsForward[i];
	}
	@Override
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:core:isFile";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces the child to check that its runtime type unifies with String; the result type
			// is IO<Boolean> either way, and any SilverException raised by the check is rethrown
			// as a TraceException naming child s.
			if (!common.TypeRep.unify((new common.BaseTypeRep("String")), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:core:isFile'", e);
		}
		return (new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),(new common.BaseTypeRep("Boolean"))));
	}

	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PisFile> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PisFile> {
			@Override
			public PisFile reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// The checks run in this order: the result type against IO<Boolean>, then exactly
				// one child, then no annotations, and only then is the child reified; with two
				// child ASTs the error reads expected 1 child(ren), but got 2.
				assert (annotationNames.length == annotationASTs.length);

				final common.TypeRep givenType = (new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),(new common.BaseTypeRep("Boolean"))));
				if (!common.TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " +
						givenType.toString() + " production silver:core:isFile AST.");
				}

				if (childASTs.length != getChildCount()) {
					throw new common.exceptions.SilverError("Production silver:core:isFile expected " + Integer.toString(getChildCount()) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
				}

				final String[] expectedAnnotationNames = new String[0];
				// Any annotation name at all fails this comparison with the empty array.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:core:isFile expected " + Util.namesToString(expectedAnnotationNames, "no") +
						" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}

				Object c_s = null;
				try {
					// Reifies the single child AST against the String type using the given rules.
					c_s = common.Reflection.reify(rules, (new common.BaseTypeRep("String")), childASTs[0]);
				} catch (common.exceptions.SilverException e) {
					// A failure while reifying the String child is rethrown with the production
					// name and the child name s attached.
					throw new common.exceptions.ChildReifyTraceException("silver:core:isFile", "s", 1, 0, e);
				}
				return new PisFile(c_s);
			}

			@Override
			public PisFile constructDirect(final Object[] children, final Object[] annos) {
				int idx = 0;
				// Only children[0] is read; annos is ignored.
				final Object c_s = children[idx];
				idx++;

				idx = 0;
				return new PisFile(c_s);
			}

			@Override
			public String getName() {
				return "silver:core:isFile";
			}

			@Override
			public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
				return NIO.nonterminalton;
			}

			@Override
			public String getTypeUnparse() {
				return "top::IO<Boolean> ::= s::String ";
			}

			@Override
			public int getChildCount() {
				return 1;
			}

			@Override
			public int getAnnoCount() {
				return 0;
			}

			public String[] getOccursInh() {
				return PisFile.occurs_inh;
			}

			@Override
			public String[] getChildTypes() {
				return PisFile.childTypes;
			}

			@Override
			public common.Lazy[][] getChildInheritedAttributes() {
				return PisFile.childInheritedAttributes;
			}
	}

	@Override
	public common.RTTIManager.Prodleton<PisFile> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIO> {
		@Override
		public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; the origin context and the annotations are not passed on.
			return new PisFile(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from String to IO<Boolean>.
			return new common.AppTypeRep(
				(new common.AppTypeRep((new common.FunctionTypeRep(1, new String[] {})), (new common.BaseTypeRep("String")))),
				(new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),(new common.BaseTypeRep("Boolean")))));
		}

		@Override
		public final String toString() {
			return "silver:core:isFile";
		}
	}
}
