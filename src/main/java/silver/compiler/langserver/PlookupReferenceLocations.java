/*
 * Computes, for a cursor position given by file name, line and column, the list of locations that
 * refer to the declaration found there. invoke decorates a node holding the five lazy children. It
 * looks up the file's entries in the decls map and narrows them by line and column through
 * lookupPos. For each match it builds a reference id with makeRefId, looks that id up in the refs
 * map, maps every hit through updateLocPath and concatenates the per-declaration lists. The child
 * getters force and cache their values, while invoke passes the children on unforced through
 * childAsIsLazy.
 */
package silver.compiler.langserver;

public final class PlookupReferenceLocations extends common.FunctionNode {
	/**
	 * Child positions; they match the cases of getChild and getChildLazy and the argument order of
	 * the constructor, invoke and Factory.invoke.
	 */
	public static final int i_fileName = 0;
	public static final int i_line = 1;
	public static final int i_col = 2;
	public static final int i_decls = 3;
	public static final int i_refs = 4;
	/**
	 * The local attribute count comes from Init and sizes the four local arrays below, so a key
	 * passed to getLocal, getLocalDecSite, getLocalInheritedAttributes or getNameOfLocalAttr must
	 * be below it or the array access throws.
	 */
	public static final int num_local_attrs = silver.compiler.langserver.Init.count_local__ON__silver_compiler_langserver_lookupReferenceLocations;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, indexed by the child positions above.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its forced value the first time its getter runs.
	 */
	private Object child_fileName;
	private Object child_line;
	private Object child_col;
	private Object child_decls;
	private Object child_refs;
	/**
	 * Of these three d_ values, invoke reads only the fullName one, as the attribute index it
	 * hands to makeRefId; the other two are kept but not read there.
	 */
	public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
	public final Object d_silver_compiler_definition_env_sourceLocation_a0;
	public final int d_silver_compiler_definition_env_fullName_a0;
	public PlookupReferenceLocations(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_fileName, final Object c_line, final Object c_col, final Object c_decls, final Object c_refs) {
		super();
		this.child_fileName = c_fileName;
		this.child_line = c_line;
		this.child_col = c_col;
		this.child_decls = c_decls;
		this.child_refs = c_refs;
		this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
		this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
		this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
	}
	public final common.StringCatter getChild_fileName() {
		// demand forces the value; storing the result back means later calls return the cached
		// StringCatter without forcing again, and a value of another type fails here with a
		// ClassCastException.
		common.StringCatter result = (common.StringCatter) common.Util.demand(child_fileName);
		child_fileName = result;
		return result;
	}
	public final java.lang.Integer getChild_line() {
		java.lang.Integer result = (java.lang.Integer) common.Util.demand(child_line);
		child_line = result;
		return result;
	}
	public final java.lang.Integer getChild_col() {
		java.lang.Integer result = (java.lang.Integer) common.Util.demand(child_col);
		child_col = result;
		return result;
	}
	public final java.util.TreeMap<Object,common.ConsCell> getChild_decls() {
		// Unchecked cast: the map's generic types are not verified at runtime, so a mismatch only
		// shows up when entries are read.
		java.util.TreeMap<Object,common.ConsCell> result = (java.util.TreeMap<Object,common.ConsCell>) common.Util.demand(child_decls);
		child_decls = result;
		return result;
	}
	public final java.util.TreeMap<Object,common.ConsCell> getChild_refs() {
		java.util.TreeMap<Object,common.ConsCell> result = (java.util.TreeMap<Object,common.ConsCell>) common.Util.demand(child_refs);
		child_refs = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child at index; any index outside 0 to 4 yields null rather than throwing.
		switch (index) {
		case 0:
			return this.getChild_fileName();
		case 1:
			return this.getChild_line();
		case 2:
			return this.getChild_col();
		case 3:
			return this.getChild_decls();
		case 4:
			return this.getChild_refs();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, which is the cached value rather than the
		// original thunk once the matching getter has run.
		switch (index) {
		case 0:
			return child_fileName;
		case 1:
			return child_line;
		case 2:
			return child_col;
		case 3:
			return child_decls;
		case 4:
			return child_refs;
		default:
			return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		switch (index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PlookupReferenceLocations.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:langserver:lookupReferenceLocations";
	}
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_fileName, final Object c_line, final Object c_col, final Object c_decls, final Object c_refs) {
		try {
			// Decorating gives the context through which the lambdas below reach the children
			// lazily and read the fullName index back from the node.
			final common.DecoratedNode context = new PlookupReferenceLocations(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, c_fileName, c_line, c_col, c_decls, c_refs).decorate(originCtx);
			// For every declaration at fileName/line/col, look up the references under its ref id
			// and update the path of each reference location.
			return (common.ConsCell) common.Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
				// Per-declaration step of flatMap: declArgs[0] is one match from lookupPos, a pair
				// whose second component is the declaration given to makeRefId. The returned lists
				// are joined by list concatenation (the Monoid over Plus_List), so a declaration
				// with no references adds nothing.
				@Override
				public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] declArgs, final Object[] namedArgs) {
					// Maps each entry from the refs lookup through the inner lambda, keeping their
					// order.
					return (common.ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new common.NodeFactory<silver.core.NLocation>() {
						@Override
						public final silver.core.NLocation invoke(final common.OriginContext originCtx, final Object[] refArgs, final Object[] namedArgs) {
							// Both components of refArgs[0] are wrapped in thunks, so the pair is
							// only forced if updateLocPath uses them; fst is the String and snd
							// the Location of a refs map entry.
							return PupdateLocPath.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((silver.core.NPair) common.Util.demandIndex(refArgs, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
								}
							}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((silver.core.NPair) common.Util.demandIndex(refArgs, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
								}
							}));
						}
						@Override
						public final common.TypeRep getType() {
							// Describes this lambda as a function from Pair<String, Location> to
							// Location, matching the values of the refs map.
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location"))), new common.BaseTypeRep("silver:core:Location"));
						}
						@Override
						public final String toString() {
							// Label shown when the lambda is printed, naming its source position.
							return "lambda at silver:compiler:langserver:ReferenceLocations.sv:375:8";
						}
					}, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Looks up the reference id in the refs map, child 4, which is passed
							// unforced; the result is the list that map walks.
							return silver.util.treemap.Plookup.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Nulls go in for the first two d_ values because makeRefId's
									// invoke reads only the fullName index; the declaration is the
									// second component of declArgs[0].
									return PmakeRefId.invoke(originCtx, null, null, ((PlookupReferenceLocations) context.getNode()).d_silver_compiler_definition_env_fullName_a0, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return originCtx.attrAccessCopyPoly(((silver.core.NPair) common.Util.demandIndex(declArgs, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
										}
									}));
								}
							}), context.childAsIsLazy(4));
						}
					}) }, null);
				}
				@Override
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.BaseTypeRep("b63823"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:Location")));
				}
				@Override
				public final String toString() {
					return "lambda at silver:compiler:langserver:ReferenceLocations.sv:374:17";
				}
			}, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Entries are found first by file name in decls (children 0 and 3), then
					// lookupPos narrows them by line and column (children 1 and 2); none of this
					// runs until flatMap forces the thunk.
					return PlookupPos.invoke(originCtx, context.childAsIsLazy(1), context.childAsIsLazy(2), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return silver.util.treemap.Plookup.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(3));
						}
					}));
				}
			})));
		} catch (final Throwable t) {
			// Any failure in the body, including a bad cast, is rethrown with this function's name
			// so traces show where it happened.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:lookupReferenceLocations", t);
		}
	}
	/**
	 * Returns a factory with the three d_ values fixed, so only the five children need to be
	 * supplied later.
	 */
	public static final common.NodeFactory<common.ConsCell> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
		return new Factory(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0);
	}
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
	public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
	public final Object d_silver_compiler_definition_env_sourceLocation_a0;
	public final int d_silver_compiler_definition_env_fullName_a0;
		public Factory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
			super();
			this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
			this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
			this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
		}
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PlookupReferenceLocations.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A new type variable per call stands for the free last component of the decls values;
			// the type reads String, Integer, Integer, decls map, refs map, giving a list of
			// Location.
			final common.VarTypeRep freshTypeVar_63823 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), freshTypeVar_63823)))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:Location")));
		}
		@Override
		public final String toString() {
			// Label shown when the function value is printed.
			return "silver:compiler:langserver:lookupReferenceLocations";
		}
	}
}
