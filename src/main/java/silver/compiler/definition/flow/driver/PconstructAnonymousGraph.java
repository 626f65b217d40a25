/*
 * Builds the flow graph for code that has no enclosing production. invoke first decorates a
 * function node over the four children, so that each FlowDef has a parent to be decorated against.
 * It then returns a productionGraph whose edge list and stitch-point list are thunks. Neither
 * thunk does any work until the graph's fields are demanded. Then each FlowDef in defs is
 * decorated and its flowEdges collected, and localStitchPoints is applied to realEnv and defs.
 * Children passed as thunks stay unforced until one of these steps or a getter needs them.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function silver:compiler:definition:flow:driver:constructAnonymousGraph, ProductionGraph ::=
 * defs::[FlowDef] realEnv::Env prodEnv::ProductionGraph> ntEnv::FlowType>. The flow graph of an
 * expression outside any production, such as an instance member or a default class member: the
 * edges of its flow definitions, and the stitch points of the locals and anonymous sites decorated
 * in it. prodEnv and ntEnv are the production graphs and flow types of the grammar, which a reader
 * of the graph looks the stitched nonterminals up in.
 */
public final class PconstructAnonymousGraph extends FunctionNode {

	/**
	 * These are the child positions. getChild, getChildLazy and the childAsIsLazy calls in invoke
	 * all use them, so they must match the argument order of the constructor and of
	 * Factory.invoke.
	 */
	public static final int i_defs = 0;
	public static final int i_realEnv = 1;
	public static final int i_prodEnv = 2;
	public static final int i_ntEnv = 3;

	/**
	 * The local tables are sized from Init's count for this function, and their name entries start
	 * as null.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child, and getChildInheritedAttributes returns the slot as it is. The
	 * static block fills only realEnv, so the result is null for defs, prodEnv and ntEnv.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type are decorated here with no inherited attributes of their own.
		childInheritedAttributes[i_realEnv] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
	}

	/**
	 * Each field holds either the caller's value or a thunk that has not been forced yet. The
	 * getters below store the forced value back, so later calls get that value instead of the
	 * thunk.
	 */
	private Object child_defs;
	private Object child_realEnv;
	private Object child_prodEnv;
	private Object child_ntEnv;

	public PconstructAnonymousGraph(final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
		super();
		this.child_defs = c_defs;
		this.child_realEnv = c_realEnv;
		this.child_prodEnv = c_prodEnv;
		this.child_ntEnv = c_ntEnv;
	}

	public final ConsCell getChild_defs() {
		// A defs value that is not a ConsCell fails here with ClassCastException.
		final ConsCell result = (ConsCell) Util.demand(this.child_defs);
		this.child_defs = result;
		return result;
	}

	public final silver.compiler.definition.env.NEnv getChild_realEnv() {
		final silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) Util.demand(this.child_realEnv);
		this.child_realEnv = result;
		return result;
	}

	/**
	 * Generic casts are not checked at runtime. A value that is not a TreeMap fails at once, but
	 * wrong key or element types inside it are only found when they are used.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_prodEnv() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_prodEnv);
		this.child_prodEnv = result;
		return result;
	}

	public final java.util.TreeMap<Object, ConsCell> getChild_ntEnv() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_ntEnv);
		this.child_ntEnv = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child before returning it. An index outside 0 to 3 returns null instead of
		// throwing.
		switch (index) {
			case i_defs: return getChild_defs();
			case i_realEnv: return getChild_realEnv();
			case i_prodEnv: return getChild_prodEnv();
			case i_ntEnv: return getChild_ntEnv();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it. If a getter has already run, this is the
		// forced value.
		switch (index) {
			case i_defs: return this.child_defs;
			case i_realEnv: return this.child_realEnv;
			case i_prodEnv: return this.child_prodEnv;
			case i_ntEnv: return this.child_ntEnv;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index returns null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
	}

	/**
	 * Builds the graph from the four children, which may be thunks. Decoration happens first
	 * because the FlowDef lambda needs context as its parent.
	 */
	public static silver.compiler.definition.flow.driver.NProductionGraph invoke(final OriginContext originCtx, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
		try {
			// Decorating creates the context through which defs and realEnv are passed on lazily
			// with childAsIsLazy.
			final DecoratedNode context = new PconstructAnonymousGraph(c_defs, c_realEnv, c_prodEnv, c_ntEnv).decorate(originCtx);
			// The graph is named after no production; its edges are the flow edges of every definition,
			// in the order of defs.
			return new PproductionGraph(false, new StringCatter(""), new StringCatter(""), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// flatMap with the list Plus monoid appends the per-definition edge lists in
					// turn. For example, if defs is [a, b], a has edges [e1] and b has [e2, e3],
					// the result is [e1, e2, e3].
					return silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
						public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// Each FlowDef is decorated with this function's context as its parent
							// and no inherited-attribute array (null). Its flowEdges attribute is
							// then read, and the list it gives is cast to ConsCell.
							return (ConsCell) ((silver.compiler.definition.flow.ast.NFlowDef) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef);
						}
						public final TypeRep getType() {
							// This runtime type of the lambda is FlowDef -> [Pair<FlowVertex,
							// FlowVertex>].
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:constructAnonymousGraph";
						}
					}, context.childAsIsLazy(i_defs));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The stitch points are computed from realEnv and defs only when the graph's
					// stitch-point field is demanded.
					return PlocalStitchPoints.invoke(originCtx, context.childAsIsLazy(i_realEnv), new StringCatter(""), context.childAsIsLazy(i_defs));
				}
			}));
		} catch (final Throwable t) {
			// Only failures raised while the graph is being constructed are wrapped here. The two
			// thunks run later, outside this try, so their errors are not wrapped with this
			// message.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructAnonymousGraph", t);
		}
	}

	/**
	 * Lets the function be passed as a value. The four positional children are handed on to invoke
	 * unchanged.
	 */
	public static final NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> {
		@Override
		public final silver.compiler.definition.flow.driver.NProductionGraph invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PconstructAnonymousGraph.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final TypeRep getType() {
			// This builds the type [FlowDef] -> Env -> Map<String, ProductionGraph> -> Map<String,
			// FlowType> -> ProductionGraph by applying a four-argument function type to each
			// parameter type in order and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:FlowType"))), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
		}
	}
}
