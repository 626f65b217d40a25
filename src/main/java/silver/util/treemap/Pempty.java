/*
 * Builds an empty tree map whose keys are ordered by an Ord instance supplied by the caller.
 * invoke creates and decorates a Pempty node that holds that Ord. It then calls PemptyWith.invoke
 * with a thunk that reads the Ord back from the decorated node and takes its compare member as the
 * comparator. Any Throwable raised along the way is rethrown as a TraceException naming this
 * function. Factory captures the Ord when it is built and ignores the child arguments it is given,
 * since the function takes none. The node has no children, so the child accessors return null for
 * every index.
 */
package silver.util.treemap;

public final class Pempty extends common.FunctionNode {

	/**
	 * Local attribute count comes from Init; it sizes occurs_local and every per-local array
	 * below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_empty;

	/**
	 * Local attribute names, indexed by local key and read by getNameOfLocalAttr.
	 */
	public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

	// Child Inherited Data

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
	};


	// Local Data
	// Local Attributes
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];


	// Local Inherited Data
	
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	

	// Inherited Context Transforms
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	// Ord instance for the key type
	public final silver.core.COrd d_silver_core_Ord_a0;


	/**
	 * The Ord is kept on the node so the decorated context can reach it during invoke.
	 */
	public Pempty(final silver.core.COrd ord) {
		super();

		this.d_silver_core_Ord_a0 = ord;

	}	

	/**
	 * There are no children, so every index, including 0, yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {

		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {

		default: return null;
		}
	}

	public common.Lazy getChildDecSite(int i) {
		switch(i) {

		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 0; }

	
	/**
	 * Key must be below num_local_attrs or the array access throws.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	
	/**
	 * childInheritedAttributes has no entries because this function takes no children.
	 */
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:util:treemap:empty";
	}

	public static java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final silver.core.COrd ord) {

		try {
			// The Ord is read through the decorated node's context instead of from the parameter
			// directly.
			final common.DecoratedNode context = new Pempty(ord).decorate(originCtx);
			return
				silver.util.treemap.PemptyWith.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// Runs when PemptyWith demands its comparator; the result is the Ord's
						// compare factory, cast to the expected type.
						return common.Util.uncheckedCast((((Pempty)(context.getNode())).d_silver_core_Ord_a0).getMember_compare());
					}

				}))

				;
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treemap:empty", t);
		}

	}	
	/**
	 * Each call returns a new Factory bound to the given Ord.
	 */
	public static final common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> getFactory(final silver.core.COrd ord) {
		return new Factory(ord);
	}
	public static final class Factory extends common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> {
		public final silver.core.COrd d_silver_core_Ord_a0;
		public Factory(final silver.core.COrd ord) {
			this.d_silver_core_Ord_a0 = ord;
		}

		@Override
		public final java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Ignores children and named arguments and delegates with the captured Ord.
			return Pempty.invoke(originCtx, this.d_silver_core_Ord_a0
					);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep keyType = new common.VarTypeRep();
			common.VarTypeRep valueType = new common.VarTypeRep();
			// A zero-argument function returning Map k v; the Ord requirement is not part of this
			// type and lives in the factory's field.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(
					new common.BaseTypeRep("silver:util:treemap:Map"), keyType),
					valueType));
		}

		@Override
		public final String toString() { return "silver:util:treemap:empty"; }
	}

}
