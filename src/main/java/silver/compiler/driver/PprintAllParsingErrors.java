/*
 * Builds the driver action that reports parse failures. The node holds one lazy child, a list of
 * decorated RootSpecs, and its attributes live in static tables shared by every instance, which
 * initProductionAttributeDefinitions fills. Demanding run walks the specs in list order and reads
 * each one's parsingErrors, declaredName and grammarSource into a single report string. The result
 * is an IO action that yields 0 when the report is empty, and otherwise eprints the report and
 * then yields 1. Prodleton builds the node from a reflected AST after checking its shape, and
 * Factory builds it from a plain children array.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NOriginInfo;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.NPair;
import silver.core.PapplySecond;
import silver.core.Peprint;

/**
 * Production silver:compiler:driver:printAllParsingErrors
 * top::DriverAction ::= specs::[Decorated silver:compiler:driver:util:RootSpec]
 *
 * The first step after a build: prints the files of specs that did not parse, grammar by
 * grammar, each with the parser's message, and stops the run with status 1 when there is one.
 * Without one it prints nothing and gives 0.
 */
public final class PprintAllParsingErrors extends silver.compiler.driver.util.NDriverAction {
	/**
	 * Position of specs among the children; getChild and getChildLazy switch on it, and reify
	 * reads childASTs at the same position.
	 */
	public static final int i_specs = 0;
	public static final String[] childTypes = new String[] {null};
	/**
	 * Comes from the grammar's Init and sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_printAllParsingErrors;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by DriverAction's synthesized attribute numbers; the shown
	 * initProductionAttributeDefinitions fills only the order and run slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either a thunk or the list itself: getChild_specs swaps in the demanded value so later
	 * reads skip the demand, while getChildLazy returns whichever is stored.
	 */
	private Object child_specs;

	/**
	 * Every other constructor delegates here, so the child is always stored undemanded and can
	 * only fail when first read.
	 */
	public PprintAllParsingErrors(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_specs) {
		super(isUniqueInvocation);
		this.child_specs = c_specs;
	}
	public PprintAllParsingErrors(final NOriginInfo origin, final Object c_specs) {
		this(origin, false, c_specs);
	}
	public PprintAllParsingErrors(final boolean isUniqueInvocation, final Object c_specs) {
		this(null, isUniqueInvocation, c_specs);
	}
	public PprintAllParsingErrors(final Object c_specs) {
		this((NOriginInfo) null, c_specs);
	}

	public final ConsCell getChild_specs() {
		// The cast throws ClassCastException if the child evaluates to anything but a ConsCell,
		// and in that case nothing is stored back.
		final ConsCell result = (ConsCell) Util.demand(this.child_specs);
		this.child_specs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 names a child; any other index gives null rather than an exception.
		switch(index) {
			case i_specs: return getChild_specs();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_specs: return child_specs;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Plain table lookup; an index at or past num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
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
		// Always false, so evalForward is not meant to be reached and throws if it is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:printAllParsingErrors erroneously claimed to forward");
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
		return "silver:compiler:driver:printAllParsingErrors";
	}

	@Override
	public final TypeRep getType() {
		// Calling getType demands specs. The list's runtime type is unified with [Decorated
		// RootSpec], and any SilverException, including a failed unification, is rethrown wrapped
		// with the child's name.
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), Reflection.getType(getChild_specs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'specs' of production 'silver:compiler:driver:printAllParsingErrors'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}

	static void initProductionAttributeDefinitions() {
		// order is the constant 0 for every instance, whatever the specs hold.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(0);
			}
		};
		// run returns an IO action. The report is built eagerly while the attribute is evaluated,
		// and only the printing is deferred.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final StringBuilder text = new StringBuilder();
				// childAsIs gives the list without decorating it. Its elements may still be
				// thunks, so each one is demanded to a DecoratedNode before use.
				for (final Object s : ((ConsCell) context.childAsIs(i_specs)).toList()) {
					final DecoratedNode spec = (DecoratedNode) Util.demand(s);
					final ConsCell errors = (ConsCell) spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec);
					// A spec without errors adds nothing, not even a heading, so text stays empty
					// exactly when no spec had an error.
					if (errors.nil()) {
						continue;
					}
					text.append("Parse errors in grammar ").append(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString()).append(":\n");
					for (final Object e : errors.toList()) {
						final NPair error = (NPair) Util.demand(e);
						// Each error line is two spaces, then grammarSource and the pair's first
						// part joined with no separator, then ": " and the second part. With
						// setupBuildRun's pairs of file name and parser message, a source
						// "/g/a/b/" and the pair ("x.sv", "m") give "  /g/a/b/x.sv: m".
						text.append("  ").append(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString()).append(error.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString())
							.append(": ").append(error.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair).toString()).append("\n");
					}
				}
				// An empty report means no spec failed, so no printing is scheduled and the action
				// just yields 0.
				if (text.length() == 0) {
					return new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new OriginContext(context.getNode(), null), new Object[] {Integer.valueOf(0)}, null);
				}
				// applySecond runs the eprint of the whole report first and then yields pure(1),
				// so the report goes out once, in one piece, before the 1 is produced.
				return PapplySecond.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Apply_silver_core_IO(), new Peprint(false, new StringCatter(text.toString())), new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new OriginContext(context.getNode(), null), new Object[] {Integer.valueOf(1)}, null));
			}
		};
	}

	/**
	 * A single shared Prodleton; getProdleton returns it for every instance.
	 */
	public static final RTTIManager.Prodleton<PprintAllParsingErrors> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PprintAllParsingErrors> {
		public Prodleton() { }

		@Override
		public PprintAllParsingErrors reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:printAllParsingErrors AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:printAllParsingErrors expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The production takes no annotations, so any annotation name at all fails this
			// comparison.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:printAllParsingErrors expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_specs = null;
			try {
				c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
			} catch(final SilverException e) {
				// The wrapped error carries the child name, the child count 1 and the position 0.
				throw new ChildReifyTraceException("silver:compiler:driver:printAllParsingErrors", "specs", 1, 0, e);
			}
			return new PprintAllParsingErrors(c_specs);
		}

		@Override
		public PprintAllParsingErrors constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_specs = children[counter];
			counter++;
			counter = 0;
			return new PprintAllParsingErrors(c_specs);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:printAllParsingErrors";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
			return silver.compiler.driver.util.NDriverAction.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::DriverAction ::= specs::[Decorated silver:compiler:driver:util:RootSpec] ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PprintAllParsingErrors.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PprintAllParsingErrors.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PprintAllParsingErrors.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PprintAllParsingErrors> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {
		public Factory() { }

		@Override
		public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional reading as constructDirect; originCtx and annotations are not used.
			return new PprintAllParsingErrors(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type of a one-argument function from [Decorated RootSpec] to DriverAction;
			// it must agree with getType and getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:printAllParsingErrors";
		}
	}
}
