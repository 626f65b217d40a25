/*
 * Builds the one-element list of stitch points for a decoration site of vertex type vertexType
 * whose nonterminal is nt. invoke wraps its three arguments in a PnonterminalStitchPoints node and
 * decorates it, so the children can be read back unforced through childAsIsLazy. It then conses a
 * single PnonterminalStitchPoint onto the empty list. Both the head of that list and the attribute
 * list inside it are thunks, so realEnv and nt are forced only when a consumer demands them. The
 * static tables are shared by every instance.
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
 * Function silver:compiler:definition:flow:driver:nonterminalStitchPoints, [StitchPoint] ::=
 * realEnv::Env nt::String vertexType::VertexType. The stitch points of a decoration site
 * vertexType of nonterminal type nt: one point, carrying the inherited attributes (and those on
 * translation attributes) that occur on nt in realEnv.
 */
public final class PnonterminalStitchPoints extends FunctionNode {

	/**
	 * Child slot indices used by getChild, getChildLazy and invoke; they must match the argument
	 * order of the constructor and of Factory.invoke.
	 */
	public static final int i_realEnv = 0;
	public static final int i_nt = 1;
	public static final int i_vertexType = 2;

	/**
	 * The local-attribute count comes from the grammar's Init. The arrays below are sized from it,
	 * so any key passed to getLocal and the other local-attribute methods must lie in 0 to
	 * num_local_attrs minus 1, or an ArrayIndexOutOfBoundsException follows.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoints;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child. The row for the String child nt is never set here and stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type are decorated here with no inherited attributes of their own.
		childInheritedAttributes[i_realEnv] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
		childInheritedAttributes[i_vertexType] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
	}

	/**
	 * Each child field first holds whatever the caller passed, which may be a thunk. Its getter
	 * overwrites it with the forced value on first use.
	 */
	private Object child_realEnv;
	private Object child_nt;
	private Object child_vertexType;

	public PnonterminalStitchPoints(final Object c_realEnv, final Object c_nt, final Object c_vertexType) {
		super();
		this.child_realEnv = c_realEnv;
		this.child_nt = c_nt;
		this.child_vertexType = c_vertexType;
	}

	public final silver.compiler.definition.env.NEnv getChild_realEnv() {
		// Util.demand forces the stored value, and writing it back means later calls skip the
		// forcing. The cast throws ClassCastException if the forced value is not an NEnv.
		final silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) Util.demand(this.child_realEnv);
		this.child_realEnv = result;
		return result;
	}

	public final StringCatter getChild_nt() {
		final StringCatter result = (StringCatter) Util.demand(this.child_nt);
		this.child_nt = result;
		return result;
	}

	public final silver.compiler.definition.flow.ast.NVertexType getChild_vertexType() {
		final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_vertexType);
		this.child_vertexType = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Returns the forced child, or null for an index outside 0 to 2.
		switch (index) {
			case i_realEnv: return getChild_realEnv();
			case i_nt: return getChild_nt();
			case i_vertexType: return getChild_vertexType();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, so the result may still be a thunk.
		switch (index) {
			case i_realEnv: return this.child_realEnv;
			case i_nt: return this.child_nt;
			case i_vertexType: return this.child_vertexType;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:compiler:definition:flow:driver:nonterminalStitchPoints";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_realEnv, final Object c_nt, final Object c_vertexType) {
		try {
			// Decorating with originCtx gives a DecoratedNode whose childAsIsLazy calls return the
			// children unforced. Both thunks below capture this context.
			final DecoratedNode context = new PnonterminalStitchPoints(c_realEnv, c_nt, c_vertexType).decorate(originCtx);
			// The attribute list is read from realEnv only when the stitch point is used.
			return silver.core.Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// nt and vertexType are passed on as-is, without being forced; the false flag
					// goes to PnonterminalStitchPoint unchanged.
					return new PnonterminalStitchPoint(false, context.childAsIsLazy(i_nt), context.childAsIsLazy(i_vertexType), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return silver.compiler.definition.env.PgetInhAndInhOnTransAttrsOn.invoke(originCtx, context.childAsIsLazy(i_nt), context.childAsIsLazy(i_realEnv));
						}
					}));
				}
			}), ConsCell.nil);
		} catch (final Throwable t) {
			// Only failures raised while the node and list are being built are wrapped here with
			// the function name. Failures inside the thunks surface later, when they are forced,
			// outside this handler.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:nonterminalStitchPoints", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must hold at least three entries, in the order realEnv, nt, vertexType.
			return PnonterminalStitchPoints.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type Env -> String -> VertexType -> [StitchPoint]: a FunctionTypeRep of
			// arity 3 applied to each argument type in turn, then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:nonterminalStitchPoints";
		}
	}
}
