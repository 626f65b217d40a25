/*
 * Looks up, in a FlowEnv, the inherited-attribute sets recorded for references to a nonterminal
 * name. The static invoke wraps its two arguments in a node and decorates it. It then hands
 * Plookup the nt argument undecorated, together with a lazy read of e's refTree attribute. The
 * Factory makes the same call from a positional argument array, and the getChild methods expose
 * the two arguments by the indices i_nt and i_e.
 */
package silver.compiler.definition.flow.env;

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
 * Function silver:compiler:definition:flow:env:getInhsForNtRef, [[String]] ::= nt::String
 * e::FlowEnv. The inherited attribute sets declared for references to the nonterminal nt, one list
 * per declaration.
 */
public final class PgetInhsForNtRef extends FunctionNode {

	/**
	 * These indices pick the argument in getChild and getChildLazy and the row of
	 * childInheritedAttributes, so they must stay 0 and 1 in argument order.
	 */
	public static final int i_nt = 0;
	public static final int i_e = 1;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_getInhsForNtRef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one row per child. The nt row is never allocated, so getChildInheritedAttributes(i_nt)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type are decorated here with no inherited attributes of their own.
		childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
	}

	/**
	 * Holds the caller's argument, possibly unevaluated, until the first getChild_ call replaces
	 * it with the value it produced.
	 */
	private Object child_nt;
	private Object child_e;

	public PgetInhsForNtRef(final Object c_nt, final Object c_e) {
		super();
		this.child_nt = c_nt;
		this.child_e = c_e;
	}

	public final StringCatter getChild_nt() {
		// Writing the demanded value back means later calls, and getChildLazy, see the forced
		// value instead of the original thunk.
		final StringCatter result = (StringCatter) Util.demand(this.child_nt);
		this.child_nt = result;
		return result;
	}

	public final silver.compiler.definition.flow.env.NFlowEnv getChild_e() {
		final silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_nt: return getChild_nt();
			case i_e: return getChild_e();
			// Any index other than 0 or 1 yields null instead of throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_nt: return this.child_nt;
			case i_e: return this.child_e;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// There is only a default branch, so every index gives null and no child here has a
		// decoration site.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// These lookups index static arrays shared by every instance, so a key at or past
		// num_local_attrs throws ArrayIndexOutOfBoundsException.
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
		return "silver:compiler:definition:flow:env:getInhsForNtRef";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_nt, final Object c_e) {
		try {
			final DecoratedNode context = new PgetInhsForNtRef(c_nt, c_e).decorate(originCtx);
			// Reference sets are kept under the nonterminal's full name.
			return silver.util.treemap.Plookup.invoke(originCtx, context.childAsIsLazy(i_nt), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv));
		} catch (final Throwable t) {
			// Any failure, including one raised while an argument is forced during the lookup, is
			// rethrown under this function's name with the original as its cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:getInhsForNtRef", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken by position, nt first and then e, and the named-argument array is
			// ignored.
			return PgetInhsForNtRef.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Builds String -> FlowEnv -> [[String]] by applying a two-parameter function type
			// with no named parameters to each argument type in turn and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:getInhsForNtRef";
		}
	}
}
