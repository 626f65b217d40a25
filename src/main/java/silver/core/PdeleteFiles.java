/*
 * Defines an IO<Boolean> node whose one child, files, is a list of String, and hands its work to
 * PdeleteFilesT. Decoration evaluates the local res by calling PdeleteFilesT.invoke with the
 * unforced child and the inherited stateIn. The synthesized attributes stateOut and stateVal each
 * project a field out of that one res value. The static attribute tables are shared by all
 * instances and must be filled by initProductionAttributeDefinitions before use. Prodleton reifies
 * the node from an AST after checking its type, child count and annotations, and Factory
 * constructs it from a children array.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PdeleteFiles extends silver.core.NIO {
	/**
	 * Child index of files; the child accessors handle only index 0 and return null otherwise.
	 */
	public static final int i_files = 0;
	/**
	 * Single entry, null, for the one child.
	 */
	public static final String[] childTypes = new String[] { null };
	/**
	 * Taken from Init; it sizes occurs_local and the other per-local arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFiles;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Filled by initProductionAttributeDefinitions at the stateOut and stateVal indices only.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Room for one child's inherited-attribute row, left unset here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * -1 is the sole entry, for files.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Starts as whatever the constructor received (thunk or value) and is overwritten by the
	 * forced list on first getChild_files call.
	 */
	private Object child_files;

	public PdeleteFiles(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_files) {
		super(isUniqueInvocation);
		this.child_files = c_files;
	}
	public PdeleteFiles(final NOriginInfo origin, final Object c_files) {
		this(origin, false, c_files);
	}
	public PdeleteFiles(final boolean isUniqueInvocation, final Object c_files) {
		this(null, isUniqueInvocation, c_files);
	}
	public PdeleteFiles(final Object c_files) {
		this(null, c_files);
	}

	/**
	 * Util.demand forces the child once and the field is replaced by the result, so repeat calls
	 * return the cached ConsCell; a non-ConsCell value makes the cast throw.
	 */
	public final ConsCell getChild_files() {
		final ConsCell result = (ConsCell) Util.demand(child_files);
		this.child_files = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_files();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_files;
			default: return null;
		}
	}

	/**
	 * Returns null for every index, since no child has a decoration site.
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

	@Override
	public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:deleteFiles erroneously claimed to forward");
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
		return "silver:core:deleteFiles";
	}

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_files()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'files' of production 'silver:core:deleteFiles'", s);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}

	static void initProductionAttributeDefinitions() {
		// res calls PdeleteFilesT.invoke with the child still lazy and stateIn read lazily from
		// the inherited context, tagging the call with this node as origin.
		localAttributes[Init.silver_core_IO_sv_284_2_res__ON__silver_core_deleteFiles] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return PdeleteFilesT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy((Init.silver_core_stateIn__ON__silver_core_IO)));
			}
		};
		// stateOut takes the io attribute from the IOVal held in res.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_284_2_res__ON__silver_core_deleteFiles)).synthesized((Init.silver_core_io__ON__silver_core_IOVal));
			}
		};
		// stateVal takes iovalue from the same res, so both outputs come from a single invocation
		// result.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_284_2_res__ON__silver_core_deleteFiles)).synthesized((Init.silver_core_iovalue__ON__silver_core_IOVal));
			}
		};
	}

	public static final RTTIManager.Prodleton<PdeleteFiles> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFiles> {
		@Override
		public PdeleteFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteFiles AST.");
			}

			if (childASTs.length != 1) { 
				throw new SilverError("Production silver:core:deleteFiles expected 1 child(ren), but got " + childASTs.length + "."); 
			}

			// An empty expected array means only an empty annotationNames passes Arrays.equals.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:deleteFiles expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_files = null;
			try {
				c_files = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (final SilverException s) {
				// The wrapped error names the production and child files, with 1 child total at
				// index 0.
				throw new ChildReifyTraceException("silver:core:deleteFiles", "files", 1, 0, s);
			}

			return new PdeleteFiles(c_files);
		}

		@Override
		public PdeleteFiles constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_files = children[counter];
			counter++;

			counter = 0;

			return new PdeleteFiles(c_files);
		}

		@Override
		public String getName() { return "silver:core:deleteFiles"; }

		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::IO<Boolean> ::= files::[String] "; }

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
	public RTTIManager.Prodleton<PdeleteFiles> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdeleteFiles(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type taking one [String] argument and returning IO<Boolean>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}

		@Override
		public final String toString() {
			return "silver:core:deleteFiles";
		}
	}
}
