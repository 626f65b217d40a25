/*
 * Builds an environment item for a declaration of any type, entering it under its full name and
 * also, when that differs, under the last colon-separated segment of that name. invoke wraps the
 * declaration in a function node and decorates it. This lets it demand the child's fullName
 * attribute through the index passed in. It then hands a lazily built name list and the
 * undecorated declaration to PnamedEnvItem. The Factory captures the three indices once and
 * forwards them on each call. The static attribute tables are sized from counts in Init and are
 * shared by every instance.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Function node with a single child, the declaration. It gives invoke a decorated context through
 * which attributes of that child are read.
 */
public final class PdefaultEnvItem extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_defaultEnvItem;
	/** Occurs-on info. */
	public static final String[] occurs_local = new String[num_local_attrs];

	/** Child static inherited attribute definitions. */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	/** Local synthesized attribute definitions. */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/** Local synthesized decoration sites. */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/** Local static inherited attribute definitions. */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/** Context type variable indices for the children. */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	/** Context type variable indices for the locals. */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * These indices must match the constructor order, the getChild switch and the children order
	 * Factory expects.
	 */
	public static final int i_di = 0;
	/**
	 * Holds either a thunk or a value; getChild_di replaces a thunk with its forced result.
	 */
	private Object di;
	/**
	 * Index of the fullName attribute on the declaration's type, read by invoke to get the name
	 * the item is filed under.
	 */
	public final int d_silver_compiler_definition_env_fullName_a0;
	public final int d_silver_core_compareTo_a0;
	public final int d_silver_core_isEqual_a0;

	/** Construct a function node PdefaultEnvItem.
	  *
	  * 	function defaultEnvItem
	EnvItem<a> ::= di::a
	  *
	  * the item for a declaration under its full name and its short name, the last part of the full
	  *   * name
	  * @param di  a undecorated.
	  */
	public PdefaultEnvItem(final int d_silver_compiler_definition_env_fullName_a0, final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0, final Object di) {
		super();
		this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
		this.d_silver_core_compareTo_a0 = d_silver_core_compareTo_a0;
		this.d_silver_core_isEqual_a0 = d_silver_core_isEqual_a0;
		this.di = di;
	}

	/** The child a. (undecorated)
	  * @return the child, undecorated.
	  */
	public final Object getChild_di() {
		// Forcing and then storing the result means the thunk is evaluated at most once per node,
		// and getChildLazy returns the value itself afterwards.
		final Object result = (Object)common.Util.demand(di);
		di = result;
		return result;
	}

	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_di();
		default:
			// Only index 0 exists; any other index gives null rather than an exception.
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return di;
		default:
			return null;
		}
	}

	/** @return The decoration site for the specified child. */
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		return null;
	}

	/** @return The number of children. */
	public final int getNumberOfChildren() { return 1; }

	/** @return The local static inherited attribute values. */
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// The array length is num_local_attrs, so a key outside that range throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}

	/** @return The child static inherited attribute values. */
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		// The array has one row, so key 0 is the only valid index.
		return childInheritedAttributes[key];
	}

	/** @return A lazy object suitable for later evaluation. */
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	/** @return The decoration site for the specified local. */
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:compiler:definition:env:defaultEnvItem"; }

	public static NEnvItem invoke(final OriginContext originCtx, final int d_silver_compiler_definition_env_fullName_a0, final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0, final Object di) {
		try {
			// Decorating a fresh node yields the context whose childDecorated and childAsIsLazy
			// give the declaration, decorated and as stored.
			final DecoratedNode context = (new PdefaultEnvItem(d_silver_compiler_definition_env_fullName_a0, d_silver_core_compareTo_a0, d_silver_core_isEqual_a0, di)).decorate(originCtx);
			// The name list is built inside a thunk, so neither fullName nor shortName is computed
			// until the item's names are demanded.
			return new PnamedEnvItem(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				final Thunk<Object> fullName = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(i_di).synthesized(d_silver_compiler_definition_env_fullName_a0); } });
				// shortName is the last element of fullName split on colons. For "a:b:c" the split
				// gives ["a", "b", "c"], shortName is "c" and the list becomes ["c", "a:b:c"]. For
				// "c" both names match and the list is just ["c"].
				final Thunk<Object> shortName = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Plast.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(":"), fullName); } })); } });
				// A name with no grammar part is entered once.
				return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {shortName, fullName}, null)).booleanValue() ? silver.core.Pcons.invoke(originCtx, fullName, ConsCell.nil) : silver.core.Pcons.invoke(originCtx, shortName, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx, fullName, ConsCell.nil); } }));
			} }), context.childAsIsLazy(i_di));
		} catch(final Throwable t) {
			// Only failures raised while building the node and the item are wrapped here with the
			// function name. Failures inside the name thunks surface later, when those thunks are
			// forced.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:defaultEnvItem", t);
		}
	}

	/**
	 * Returns a new Factory on each call, binding the three indices so a generic caller supplies
	 * only the declaration.
	 */
	public static final NodeFactory<NEnvItem> getFactory(final int d_silver_compiler_definition_env_fullName_a0, final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0) {
		return new Factory(d_silver_compiler_definition_env_fullName_a0, d_silver_core_compareTo_a0, d_silver_core_isEqual_a0);
	}

	// The factory class
	public static final class Factory extends NodeFactory<NEnvItem> {
		public final int d_silver_compiler_definition_env_fullName_a0;
		public final int d_silver_core_compareTo_a0;
		public final int d_silver_core_isEqual_a0;

		public Factory(final int d_silver_compiler_definition_env_fullName_a0, final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0) {
			super();
			this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
			this.d_silver_core_compareTo_a0 = d_silver_core_compareTo_a0;
			this.d_silver_core_isEqual_a0 = d_silver_core_isEqual_a0;
		}

		/**
		 * Only children[0] is read; annotations are ignored.
		 */
		public final NEnvItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PdefaultEnvItem.invoke(originCtx, d_silver_compiler_definition_env_fullName_a0, d_silver_core_compareTo_a0, d_silver_core_isEqual_a0, children[0]);
		}

		public final TypeRep getType() {
			// A fresh type variable per call keeps unification in one use of the type from
			// constraining another. The result reads a -> EnvItem<a>, with the same variable on
			// both sides.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar_a));
		}

		public final String toString() {
			return "silver:compiler:definition:env:defaultEnvItem";
		}
	}

}
