/*
 * Defines a driver action node over a list of decorated root specs and an output folder string;
 * the node does not forward and has no nonterminal children. Its two synthesized attributes are
 * put into static tables by initProductionAttributeDefinitions: order is a constant, and run folds
 * the specs into one IO action that calls writeInterface on each with silverGen and ends in pure
 * 0. Nodes come from the constructors, from Factory as a function value, or from Prodleton
 * rebuilding them from an AST. getType checks both children against the declared list and String
 * types.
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

import silver.compiler.driver.util.PwriteInterface;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.PapplySecond;

/**
 * Production silver:compiler:driver:writeAllInterfaces
 * top::DriverAction ::= specs::[Decorated silver:compiler:driver:util:RootSpec] silverGen::String
 *
 * The step after the parsing errors: writes the interface of each grammar of specs that was read
 * from source into the folder for generated files silverGen, grammar by grammar, and gives 0.
 */
public final class PwriteAllInterfaces extends silver.compiler.driver.util.NDriverAction {
	/**
	 * Child positions; run reads specs and silverGen from the decorated context by these indices,
	 * so they must follow the constructor's argument order.
	 */
	public static final int i_specs = 0;
	public static final int i_silverGen = 1;
	/**
	 * Both are null because specs is a list and silverGen a String, neither a nonterminal; for the
	 * same reason no row of childInheritedAttributes is ever allocated.
	 */
	public static final String[] childTypes = new String[] {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_writeAllInterfaces;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by DriverAction's synthesized-attribute numbers; only order and run are set, in
	 * initProductionAttributeDefinitions, and the other slots stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each holds what was passed until a getter demands it, and the demanded value after that.
	 */
	private Object child_specs;
	private Object child_silverGen;

	/**
	 * All constructors end here; isUniqueInvocation goes to the DriverAction superclass and
	 * defaults to false.
	 */
	public PwriteAllInterfaces(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_specs, final Object c_silverGen) {
		super(isUniqueInvocation);
		this.child_specs = c_specs;
		this.child_silverGen = c_silverGen;
	}
	public PwriteAllInterfaces(final NOriginInfo origin, final Object c_specs, final Object c_silverGen) {
		this(origin, false, c_specs, c_silverGen);
	}
	public PwriteAllInterfaces(final boolean isUniqueInvocation, final Object c_specs, final Object c_silverGen) {
		this(null, isUniqueInvocation, c_specs, c_silverGen);
	}
	public PwriteAllInterfaces(final Object c_specs, final Object c_silverGen) {
		this((NOriginInfo) null, c_specs, c_silverGen);
	}

	/**
	 * Replaces the thunk with the demanded list, so later reads see the evaluated cons cell.
	 */
	public final ConsCell getChild_specs() {
		final ConsCell result = (ConsCell) Util.demand(this.child_specs);
		this.child_specs = result;
		return result;
	}
	public final StringCatter getChild_silverGen() {
		final StringCatter result = (StringCatter) Util.demand(this.child_silverGen);
		this.child_silverGen = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_specs: return getChild_specs();
			case i_silverGen: return getChild_silverGen();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Gives the stored value without demanding it; until a getter has run this may still be a
		// thunk.
		switch(index) {
			case i_specs: return child_specs;
			case i_silverGen: return child_silverGen;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so this always gives null.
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
		// False, so every attribute of this node must come from its own tables rather than from a
		// forward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Throws rather than building a forward, since hasForward gives false.
		throw new SilverInternalError("Production silver:compiler:driver:writeAllInterfaces erroneously claimed to forward");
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
		return "silver:compiler:driver:writeAllInterfaces";
	}

	@Override
	public final TypeRep getType() {
		try {
			// getChild_specs demands the list so that its runtime type can be unified with
			// [Decorated RootSpec]; a mismatch or a reflection error is rethrown naming the child.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), Reflection.getType(getChild_specs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'specs' of production 'silver:compiler:driver:writeAllInterfaces'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_silverGen()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'silverGen' of production 'silver:compiler:driver:writeAllInterfaces'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}

	static void initProductionAttributeDefinitions() {
		// The same value for every node, whatever specs and silverGen hold.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(1);
			}
		};
		// writeInterface of each spec, in the order of specs, then 0. It runs after printAllParsingErrors,
		// which stops the build when a spec did not parse.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Converted to a Java list so it can be walked from the last spec back to the
				// first.
				final java.util.List<Object> specs = ((ConsCell) context.childAsIs(i_specs)).toList();
				// The seed of the chain and its final value: pure 0 in the IO applicative, which
				// is all that remains when specs is empty.
				Object io = new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new OriginContext(context.getNode(), null), new Object[] {Integer.valueOf(0)}, null);
				// Building from the end puts the first spec's write outermost: for specs [A, B]
				// the chain becomes applySecond(write A, applySecond(write B, pure 0)), so A comes
				// before B and the result kept from the right is 0.
				for (int i = specs.size() - 1; i >= 0; i--) {
					// Each step gets a fresh origin context pointing at this node, and silverGen
					// is passed lazily, so the folder name is not evaluated here.
					io = PapplySecond.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Apply_silver_core_IO(), PwriteInterface.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_silverGen), specs.get(i)), io);
				}
				return io;
			}
		};
	}

	public static final RTTIManager.Prodleton<PwriteAllInterfaces> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PwriteAllInterfaces> {
		public Prodleton() { }

		@Override
		public PwriteAllInterfaces reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			// Fails when the AST is being rebuilt as a type other than DriverAction.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:writeAllInterfaces AST.");
			}
			// Exactly two child ASTs are accepted; for example one gives "expected 2 child(ren),
			// but got 1."
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:driver:writeAllInterfaces expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// With an empty expected list, any annotation on the AST fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:writeAllInterfaces expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_specs = null;
			try {
				// specs is reified as a list of decorated RootSpec, the same type getType checks;
				// a failure is rethrown with the child name, the count 2 and position 0.
				c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:writeAllInterfaces", "specs", 2, 0, e);
			}
			Object c_silverGen = null;
			try {
				c_silverGen = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:writeAllInterfaces", "silverGen", 2, 1, e);
			}
			return new PwriteAllInterfaces(c_specs, c_silverGen);
		}

		@Override
		public PwriteAllInterfaces constructDirect(final Object[] children, final Object[] annos) {
			// Positional: specs at 0 and silverGen at 1; annos is not read since the production
			// has no annotations.
			int counter = 0;
			final Object c_specs = children[counter];
			counter++;
			final Object c_silverGen = children[counter];
			counter++;
			counter = 0;
			return new PwriteAllInterfaces(c_specs, c_silverGen);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:writeAllInterfaces";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
			return silver.compiler.driver.util.NDriverAction.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::DriverAction ::= specs::[Decorated silver:compiler:driver:util:RootSpec] silverGen::String ";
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
			return PwriteAllInterfaces.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PwriteAllInterfaces.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PwriteAllInterfaces.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PwriteAllInterfaces> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {
		public Factory() { }

		@Override
		public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positions as constructDirect; both children are stored unevaluated.
			return new PwriteAllInterfaces(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// [Decorated RootSpec] -> String -> DriverAction, written as a two-argument function
			// type applied to each argument type in order and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:writeAllInterfaces";
		}
	}
}
