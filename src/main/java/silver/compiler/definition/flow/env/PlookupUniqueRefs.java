/*
 * Reads from a FlowEnv the recorded sites where unique references to one child or local of a
 * production are taken. The static invoke decorates a node over prod, sigName and e. It hands
 * Plookup a lazily built key, prod then ":" then sigName, plus a lazy read of e's uniqueRefsTree
 * attribute. The Factory passes a positional argument array through to invoke, and the getChild
 * methods give the arguments back by index.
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
 * Function silver:compiler:definition:flow:env:lookupUniqueRefs, [UniqueRefSite] ::= prod::String
 * sigName::String e::FlowEnv. The places where unique references to the child or local sigName of
 * production prod are taken, found in e by the key prod:sigName.
 */
public final class PlookupUniqueRefs extends FunctionNode {

	/**
	 * These indices tie the constructor's parameter order to getChild, getChildLazy, the
	 * childInheritedAttributes rows and the Factory's children array.
	 */
	public static final int i_prod = 0;
	public static final int i_sigName = 1;
	public static final int i_e = 2;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupUniqueRefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Has three rows, one per child, of which only the FlowEnv row is allocated. prod and sigName
	 * are Strings and are never decorated, so their rows are null.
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
	 * Each field holds the caller's argument until a getChild_ call forces it and stores the value
	 * in its place.
	 */
	private Object child_prod;
	private Object child_sigName;
	private Object child_e;

	public PlookupUniqueRefs(final Object c_prod, final Object c_sigName, final Object c_e) {
		super();
		this.child_prod = c_prod;
		this.child_sigName = c_sigName;
		this.child_e = c_e;
	}

	public final StringCatter getChild_prod() {
		// The demanded value replaces the field's contents, so a thunk is evaluated at most once
		// through these accessors.
		final StringCatter result = (StringCatter) Util.demand(this.child_prod);
		this.child_prod = result;
		return result;
	}

	public final StringCatter getChild_sigName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_sigName);
		this.child_sigName = result;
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
			case i_sigName: return getChild_sigName();
			case i_e: return getChild_e();
			// An unknown index returns null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_prod: return this.child_prod;
			case i_sigName: return this.child_sigName;
			case i_e: return this.child_e;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site, so the default branch answers null for every index.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// All local-attribute tables are static and shared, and indexing with a key of
		// num_local_attrs or more fails with ArrayIndexOutOfBoundsException.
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
		return "silver:compiler:definition:flow:env:lookupUniqueRefs";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_prod, final Object c_sigName, final Object c_e) {
		try {
			final DecoratedNode context = new PlookupUniqueRefs(c_prod, c_sigName, c_e).decorate(originCtx);
			// Unique references are kept under the production name and the signature name joined by a colon.
			return silver.util.treemap.Plookup.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				// The key is built only when the lookup demands it. For prod "p" and sigName "x"
				// this produces "p:x".
				public final Object eval() {
					return new StringCatter((StringCatter) context.childAsIs(i_prod), new StringCatter(new StringCatter(":"), (StringCatter) context.childAsIs(i_sigName)));
				}
			}), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_flow_env_uniqueRefsTree__ON__silver_compiler_definition_flow_env_FlowEnv));
		} catch (final Throwable t) {
			// Every failure in this call surfaces as a TraceException naming this function, with
			// the original error kept as its cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupUniqueRefs", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children array must be ordered prod, sigName, e, and named arguments play no
			// part.
			return PlookupUniqueRefs.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// Encodes String -> String -> FlowEnv -> [UniqueRefSite] as a three-parameter function
			// type with no named parameters, applied to each argument type and then to the result
			// list type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupUniqueRefs";
		}
	}
}
