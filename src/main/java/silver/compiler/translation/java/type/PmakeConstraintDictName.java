/*
 * Builds the name under which a constraint's dictionary is bound in generated Java, as one
 * concatenated StringCatter. invoke wraps the three arguments in a fresh function node and
 * decorates it, so that the type child can answer the transTypeName synthesized attribute. The
 * class name goes through PmakeIdName, and the pieces join as d_, that identifier, an underscore,
 * then the type's name. The getters force each child once and keep the forced value, and the
 * Factory lets the function be passed around as a value along with its type.
 */
package silver.compiler.translation.java.type;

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
 * Function silver:compiler:translation:java:type:makeConstraintDictName, String ::= s::String
 * t::Type bv::[TyVar]. The Java name of the dictionary that a production's contexts give for the
 * class or occurrence s on the type t: d_, the class as an identifier, then the type's Java name.
 * bv are the type variables bound by the signature; a type is named the same whichever of them it
 * mentions.
 */
public final class PmakeConstraintDictName extends FunctionNode {

	/**
	 * Child indexes in argument order; getChild, getChildLazy and the children array of
	 * Factory.invoke all follow this numbering.
	 */
	public static final int i_s = 0;
	public static final int i_t = 1;
	public static final int i_bv = 2;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeConstraintDictName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child; only the nonterminal child t gets an array, set in the static block, and
	 * the other two slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type are decorated here with no inherited attributes of their own.
		childInheritedAttributes[i_t] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Each child starts as whatever the caller passed, possibly an unforced thunk, and is replaced
	 * by its value on first demand.
	 */
	private Object child_s;
	private Object child_t;
	private Object child_bv;

	public PmakeConstraintDictName(final Object c_s, final Object c_t, final Object c_bv) {
		super();
		this.child_s = c_s;
		this.child_t = c_t;
		this.child_bv = c_bv;
	}

	public final StringCatter getChild_s() {
		// Because the forced result is stored, later calls skip Util.demand; a ClassCastException
		// follows if the demanded value is not a StringCatter.
		final StringCatter result = (StringCatter) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_t() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	public final ConsCell getChild_bv() {
		final ConsCell result = (ConsCell) Util.demand(this.child_bv);
		this.child_bv = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_s: return getChild_s();
			case i_t: return getChild_t();
			case i_bv: return getChild_bv();
			// Any index past 2 yields null rather than an exception.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored object without forcing it, so a thunk that has not yet been
			// demanded stays a thunk.
			case i_s: return this.child_s;
			case i_t: return this.child_t;
			case i_bv: return this.child_bv;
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
		return "silver:compiler:translation:java:type:makeConstraintDictName";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object c_s, final Object c_t, final Object c_bv) {
		try {
			final DecoratedNode context = new PmakeConstraintDictName(c_s, c_t, c_bv).decorate(originCtx);
			// The s child is handed to PmakeIdName still lazy, while t is decorated so that its
			// transTypeName can be read. If PmakeIdName gives X and the type's name is Y, the
			// result is d_X_Y.
			return new StringCatter(new StringCatter("d_"), new StringCatter((StringCatter) silver.compiler.translation.java.core.PmakeIdName.invoke(originCtx, context.childAsIsLazy(i_s)), new StringCatter(new StringCatter("_"), (StringCatter) context.childDecorated(i_t).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type))));
		} catch (final Throwable t) {
			// Any failure, even one deep inside attribute evaluation, is rethrown wrapped with
			// this function's name, so the trace lists each function it passed through.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:type:makeConstraintDictName", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are positional, and any named arguments are ignored.
			return PmakeConstraintDictName.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// Describes String -> Type -> [TyVar] -> String: a three-argument function type
			// applied in turn to each parameter type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:translation:java:type:makeConstraintDictName";
		}
	}
}
