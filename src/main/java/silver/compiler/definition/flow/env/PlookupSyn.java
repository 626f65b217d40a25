/*
 * Retrieves the equations a production supplies for one synthesized attribute, using a FlowEnv.
 * The static invoke creates and decorates a node holding prod, attr and e. It then calls Plookup
 * with a lazily built key, prod and attr joined by ":", and a lazy read of e's synTree attribute.
 * The Factory adapts a positional argument array to invoke, and the getChild methods return the
 * stored arguments, forcing and caching them when asked for values.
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
 * Function silver:compiler:definition:flow:env:lookupSyn, [FlowDef] ::= prod::String attr::String
 * e::FlowEnv. The equations that production prod gives the synthesized attribute attr, found in e
 * by the key prod:attr.
 */
public final class PlookupSyn extends FunctionNode {

	/**
	 * These indices are shared by the accessors, the childInheritedAttributes rows and the
	 * Factory's argument positions, and must match the constructor's parameter order.
	 */
	public static final int i_prod = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupSyn;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only the FlowEnv row is allocated. The prod and attr rows remain null because those String
	 * children are used undecorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type are decorated here with no inherited attributes of their own.
		childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
	}

	/**
	 * Each field starts as the argument the caller gave, which may be unevaluated, and is
	 * overwritten by its forced value on first access through getChild_.
	 */
	private Object child_prod;
	private Object child_attr;
	private Object child_e;

	public PlookupSyn(final Object c_prod, final Object c_attr, final Object c_e) {
		super();
		this.child_prod = c_prod;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}

	public final StringCatter getChild_prod() {
		// Storing the result back makes every later call return the same StringCatter without
		// demanding again.
		final StringCatter result = (StringCatter) Util.demand(this.child_prod);
		this.child_prod = result;
		return result;
	}

	public final StringCatter getChild_attr() {
		final StringCatter result = (StringCatter) Util.demand(this.child_attr);
		this.child_attr = result;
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
			case i_prod: return getChild_prod();
			case i_attr: return getChild_attr();
			case i_e: return getChild_e();
			// Any other index gives null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_prod: return this.child_prod;
			case i_attr: return this.child_attr;
			case i_e: return this.child_e;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// With only a default case, no child of this function reports a decoration site.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// These arrays are static, so every PlookupSyn node shares them, and a key at or past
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
		return "silver:compiler:definition:flow:env:lookupSyn";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_prod, final Object c_attr, final Object c_e) {
		try {
			final DecoratedNode context = new PlookupSyn(c_prod, c_attr, c_e).decorate(originCtx);
			// The equations are kept under the production name and the attribute name joined by a colon.
			return silver.util.treemap.Plookup.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				// Evaluated only if Plookup forces the key. With prod "p" and attr "a" the nested
				// concatenation yields "p:a".
				public final Object eval() {
					return new StringCatter((StringCatter) context.childAsIs(i_prod), new StringCatter(new StringCatter(":"), (StringCatter) context.childAsIs(i_attr)));
				}
			}), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv));
		} catch (final Throwable t) {
			// The thrown TraceException names this function and carries the underlying error as
			// its cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupSyn", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments arrive positionally as prod, attr, e, and the named-argument array is
			// ignored.
			return PlookupSyn.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// Represents String -> String -> FlowEnv -> [FlowDef]. The three-parameter function
			// type with no named parameters is applied to each argument type, then to the
			// list-of-FlowDef result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupSyn";
		}
	}
}
