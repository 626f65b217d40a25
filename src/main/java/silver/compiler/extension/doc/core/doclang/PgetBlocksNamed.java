/*
 * Selects, from a list of string pairs, the second element of every pair whose first element
 * equals a given name. For example, [("param","x"),("return","y"),("param","z")] with name "param"
 * gives ["x","z"], in list order. invoke wraps the two arguments in a decorated node so the inner
 * lambda can read them through the context, and maps each pair to a one-element or empty list.
 * Factory lets callers invoke the function from a positional argument array.
 */
package silver.compiler.extension.doc.core.doclang;

public final class PgetBlocksNamed extends common.FunctionNode {
	/**
	 * Child slot indices: 0 is the pair list and 1 is the name, matching the switch cases in
	 * getChild and getChildLazy.
	 */
	public static final int i_l = 0;
	public static final int i_f = 1;
	/**
	 * The local-attribute arrays below are static and sized from this count, so every instance
	 * shares them and the per-node accessors just index into them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_getBlocksNamed;
	public static final String[] occurs_local = new String[PgetBlocksNamed.num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PgetBlocksNamed.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[PgetBlocksNamed.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgetBlocksNamed.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[PgetBlocksNamed.num_local_attrs];
	/**
	 * Arguments are stored as given, possibly as unevaluated thunks; nothing is forced here.
	 */
	public PgetBlocksNamed(final Object l, final Object f) {
		super();
		this.child_l = l;
		this.child_f = f;
	}
	private Object child_l;
	/**
	 * Forces the stored value, then overwrites the field with the result so later calls skip the
	 * demand; a value that is not a ConsCell fails at the cast.
	 */
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	private Object child_f;
	public final common.StringCatter getChild_f() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	/**
	 * Unlike getChildLazy, this forces the child; any index other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_l();
			case 1: return this.getChild_f();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_l;
			case 1: return this.child_f;
			default: return null;
		}
	}
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PgetBlocksNamed.localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PgetBlocksNamed.childInheritedAttributes[key];
	}
	public common.Lazy getLocal(final int key) {
		return PgetBlocksNamed.localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return PgetBlocksNamed.localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PgetBlocksNamed.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PgetBlocksNamed.occurs_local[index];
	}
	public String getName() {
		 return "silver:compiler:extension:doc:core:doclang:getBlocksNamed";
	}
	/**
	 * Each call decorates a fresh node so the lambda can reach the list and the name lazily
	 * through context.childAsIsLazy.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object l, final Object f) {
		try {
			final common.DecoratedNode context = new PgetBlocksNamed(l, f).decorate(originCtx);
			// flatMap runs with the list monoid: each pair becomes a singleton or an empty list,
			// and the pieces are concatenated in order, so an empty input list gives an empty
			// result.
			return (common.ConsCell) common.Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
				public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The pair's first element is fetched inside a thunk, so the pair is demanded
					// only when the String equality test needs it.
					return (((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return ((silver.core.NPair) common.Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
						}
					}), context.childAsIsLazy(1) }, null)).booleanValue()) ?
					silver.core.Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return ((silver.core.NPair) common.Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
						}
					}), common.ConsCell.nil) :
					common.ConsCell.nil;
				}
				public final common.TypeRep getType() {
					 // Describes the lambda as a one-argument function from a Pair of String and
					 // String to a list of String.
					 return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
				}
				public final String toString(){
					 return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:133:20";
				}
			}, context.childAsIsLazy(0)));
		} catch (Throwable t) {
			// Any failure, including a bad cast, is rethrown wrapped with this function's name,
			// keeping the original cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:getBlocksNamed", t);
		}
	}
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { super(); }
		/**
		 * Passes children[0] and children[1] through unforced; named arguments are ignored.
		 */
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetBlocksNamed.invoke(originCtx, children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			 // Describes the function as taking a list of String pairs and a String and returning
			 // a list of String.
			 return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}
		public final String toString() {
			 return "silver:compiler:extension:doc:core:doclang:getBlocksNamed";
		}

	}
}
