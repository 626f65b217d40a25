/*
 * Builds an empty tree map from a comparator function over keys. The function has one child, the
 * comparator, stored exactly as passed, whether forced or still lazy. invoke forces the comparator
 * and hands it to RawTreeMap.empty, which creates the map. Any Throwable is rethrown as a
 * TraceException naming this function. The shared Factory forwards the first child argument to
 * invoke. getChild_comparator forces the stored value and writes the forced result back, so the
 * node keeps only the evaluated comparator. getChildLazy returns whatever is stored at that
 * moment.
 */
package silver.util.treemap;

public final class PemptyWith extends common.FunctionNode {

	/**
	 * Index of the only child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_comparator = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_emptyWith;

	public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

	// Child Inherited Data

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];


	// Local Data
	// Local Attributes
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];


	// Local Inherited Data
	
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	

	// Inherited Context Transforms
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	// Children


	private Object  /* element 0 "comparator" */ comparator;

/**
 * common.Util.demand evaluates the stored object; storing the result back means later calls skip
 * re-evaluation.
 */
public final common.NodeFactory<java.lang.Integer> getChild_comparator() {

	final java.lang.Object localRslt = common.Util.demand(this.comparator);
	this.comparator = localRslt;
	return (common.NodeFactory<java.lang.Integer>)localRslt;
}


	/**
	 * comparator may be a thunk or an already evaluated NodeFactory; it is not forced here.
	 */
	public PemptyWith(final Object  comparator) {
		super();

		this.comparator = comparator;

	}	

	public Object getChild(final int index) {
		switch(index) {
		// Returns the forced comparator, caching it on the node as a side effect.
		case 0: return this.getChild_comparator();
		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored value unforced, which is a thunk until getChild_comparator has run.
		case 0: return this.comparator;
		default: return null;
		}
	}

	/**
	 * No decoration site for any child, so null for every index.
	 */
	public common.Lazy getChildDecSite(int i) {
		switch(i) {

		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	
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
		return "silver:util:treemap:emptyWith";
	}

	public static java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final Object  comparator1) {

		try {
			// The comparator is forced before the map is created and cast to a factory returning
			// Integer for two keys.
			return
				(common.rawlib.RawTreeMap.empty((common.NodeFactory<java.lang.Integer>)common.Util.demand(comparator1)))

				;
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treemap:emptyWith", t);
		}

	}	
	/**
	 * A single shared Factory is enough because it captures no state.
	 */
	public static final common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> factory = new Factory();

	public static final class Factory extends common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> {
		public Factory() {}

		@Override
		public final java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes the child through unforced; invoke forces it.
			return PemptyWith.invoke(originCtx, children[0]
					);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep keyType = new common.VarTypeRep();
			common.VarTypeRep valueType = new common.VarTypeRep();
			// A one-argument function whose argument is a two-argument function from k and k to
			// Integer, returning Map k v.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}),
					new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}),
					keyType), keyType), new common.BaseTypeRep("Integer"))),
					new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), keyType),
					valueType));
		}

		@Override
		public final String toString() { return "silver:util:treemap:emptyWith"; }
	}

}
