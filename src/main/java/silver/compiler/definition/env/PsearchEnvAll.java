/*
 * Gathers, from every scope in a list, the entries that searchEnvTree finds for one search string,
 * and concatenates them into one list. invoke builds and decorates a node holding the two
 * children, then calls flatMap with the list monoid, passing searchEnvTree partially applied to
 * the search string along with the scopes list. Both children are passed lazily, so each is forced
 * only when flatMap or searchEnvTree needs it. Factory exposes the same call to generic callers
 * and builds its type afresh on each getType call.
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

public final class PsearchEnvAll extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_searchEnvAll;
	/** Occurs-on info. */
	public static final String[] occurs_local = new String[num_local_attrs];

	/** Child static inherited attribute definitions. */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	/** Local synthesized attribute definitions. */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/** Local synthesized decoration sites. */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/** Local static inherited attribute definitions. */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/** Context type variable indices for the children. */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	/** Context type variable indices for the locals. */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * These indices must match the constructor order, the getChild switch and the children order
	 * Factory expects.
	 */
	public static final int i_search = 0;
	/**
	 * Holds the object passed in, a value or a thunk, until getChild_search replaces it with the
	 * forced StringCatter.
	 */
	private Object search;
	public static final int i_scopes = 1;
	private Object scopes;

	/** Construct a function node PsearchEnvAll.
	  *
	  * 	function searchEnvAll
	[a] ::= search::String scopes::[EnvTree<a>]
	  *
	  * the declarations bound to search in every scope, innermost first
	  * @param search  String undecorated.
	  * @param scopes  [Map<String a>] undecorated.
	  */
	public PsearchEnvAll(final Object search, final Object scopes) {
		super();
		this.search = search;
		this.scopes = scopes;
	}

	/** The child String. (undecorated)
	  * @return the child, undecorated.
	  */
	public final common.StringCatter getChild_search() {
		// The cast comes after forcing, so a thunk yielding anything but a StringCatter throws
		// ClassCastException here.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(search);
		// Writing back means the next call returns the value without running the thunk again.
		search = result;
		return result;
	}

	/** The child [Map<String a>]. (undecorated)
	  * @return the child, undecorated.
	  */
	public final ConsCell getChild_scopes() {
		// Forced and cast to ConsCell, the runtime list type; it is written back like search.
		final ConsCell result = (ConsCell)common.Util.demand(scopes);
		scopes = result;
		return result;
	}

	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		// Only indices 0 and 1 exist; any other index gives null.
		switch(index) {
		case 0:
			return this.getChild_search();
		case 1:
			return this.getChild_scopes();
		default:
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return search;
		case 1:
			return scopes;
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
	public final int getNumberOfChildren() { return 2; }

	/** @return The local static inherited attribute values. */
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/** @return The child static inherited attribute values. */
	public common.Lazy[] getChildInheritedAttributes(final int key) {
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

	public String getName() { return "silver:compiler:definition:env:searchEnvAll"; }

	public static ConsCell invoke(final OriginContext originCtx, final Object search, final Object scopes) {
		try {
			// Decorating provides the context from which both children are read lazily; the node
			// itself is never returned.
			final DecoratedNode context = (new PsearchEnvAll(search, scopes)).decorate(originCtx);
			// invokePartial fixes argument 0 of searchEnvTree to search, leaving one argument to
			// be filled by each scope. flatMap applies that to every scope in order and joins the
			// results with the list Plus. For example, scopes [s1, s2], where s1 yields [x] and s2
			// yields [y, z], give [x, y, z]; an empty scopes list gives the empty list.
			return (ConsCell)silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), PsearchEnvTree.factory.invokePartial(new int[] {0}, new Object[] {context.childAsIsLazy(i_search)}), context.childAsIsLazy(i_scopes));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:searchEnvAll", t);
		}
	}

	// The factory instance
	public static final NodeFactory<ConsCell> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * children[0] is the search string and children[1] the scopes, in invoke's order;
		 * annotations are not read, since the function takes none.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PsearchEnvAll.invoke(originCtx, children[0], children[1]);
		}

		public final TypeRep getType() {
			// A new type variable is made on each call, so separate uses of the factory share no
			// binding for a. Within one type, the single variable ties the Map values to the
			// result elements.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// Reads as String -> [Map<String, a>] -> [a]: FunctionTypeRep(2, no names) is applied
			// to each argument in turn and then to the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar_a))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
		}

		public final String toString() {
			return "silver:compiler:definition:env:searchEnvAll";
		}
	}

}
