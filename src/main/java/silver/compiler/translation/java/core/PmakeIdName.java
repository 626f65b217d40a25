/*
 * Runs a one-argument string function through a static invoke. The argument is wrapped in a
 * function node, which is decorated so its child can be read from the decorated context. The child
 * is then passed lazily to substitute, which replaces every colon with an underscore. Any failure
 * is rethrown wrapped with this function's name. The Factory lets callers invoke it with an
 * argument array.
 */
package silver.compiler.translation.java.core;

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
 * Function silver:compiler:translation:java:core:makeIdName, String ::= s::String. The Java
 * identifier made from a full name: each colon becomes an underscore, so silver:core:Maybe gives
 * silver_core_Maybe.
 */
public final class PmakeIdName extends FunctionNode {

	/**
	 * Index of the only child, s; getChild, getChildLazy and invoke all use it.
	 */
	public static final int i_s = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeIdName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;

	public PmakeIdName(final Object c_s) {
		super();
		this.child_s = c_s;
	}

	/**
	 * Forces s if it is still a thunk and caches the result in the field, so later calls do not
	 * evaluate it again.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_s: return this.child_s;
			default: return null;
		}
	}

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
		return "silver:compiler:translation:java:core:makeIdName";
	}

	/**
	 * A new node is built and decorated on every call, and nothing is cached between calls.
	 */
	public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			final DecoratedNode context = new PmakeIdName(c_s).decorate(originCtx);
			// s is handed over unforced through childAsIsLazy. Every colon is replaced, so "a:b:c"
			// gives "a_b_c", and a string with no colon comes back unchanged.
			return silver.core.Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), context.childAsIsLazy(i_s));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeIdName", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read; further elements and the named-argument array are ignored.
			return PmakeIdName.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			// The curried type String -> String: a one-parameter function type applied to the
			// argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:translation:java:core:makeIdName";
		}
	}
}
