/*
 * Turns a list of name and declaration pairs into a tree map keyed by name. invoke wraps the list
 * in a function node and decorates it. It then passes the list unforced to the treemap add
 * function, together with an empty map ordered by String comparison. The map's values are lists,
 * so each name maps to a list of declarations. The Factory lets generic callers build the map from
 * a children array.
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
 * Function node with one child, the pair list; it supplies the decorated context that invoke reads
 * the child from.
 */
public final class PdirectBuildTree extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_directBuildTree;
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
	public static final int i_eis = 0;
	/**
	 * Holds the list, or a thunk for it, until getChild_eis forces and stores it.
	 */
	private Object eis;

	/** Construct a function node PdirectBuildTree.
	  *
	  * 	function directBuildTree
	EnvTree<a> ::= eis::[Pair<String a>]
	  *
	  * a tree holding the given name and declaration pairs
	  * @param eis  [Pair<String a>] undecorated.
	  */
	public PdirectBuildTree(final Object eis) {
		super();
		this.eis = eis;
	}

	/** The child [Pair<String a>]. (undecorated)
	  * @return the child, undecorated.
	  */
	public final ConsCell getChild_eis() {
		// The cast assumes the forced child is a ConsCell, the runtime form of a list; anything
		// else throws ClassCastException.
		final ConsCell result = (ConsCell)common.Util.demand(eis);
		eis = result;
		return result;
	}

	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_eis();
		default:
			// Any index other than 0 gives null.
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			// Returns the stored object without forcing it; once getChild_eis has run, this is the
			// list itself.
			return eis;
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

	public String getName() { return "silver:compiler:definition:env:directBuildTree"; }

	/**
	 * The returned TreeMap maps each String name to a ConsCell list of declarations.
	 */
	public static java.util.TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object eis) {
		try {
			final DecoratedNode context = (new PdirectBuildTree(eis)).decorate(originCtx);
			// The pair list goes in unforced through childAsIsLazy. The empty starting map is
			// wrapped in a thunk, so it is built only when add demands it.
			return silver.util.treemap.Padd.invoke(originCtx, context.childAsIsLazy(i_eis), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.util.treemap.Pempty.invoke(originCtx, new silver.core.Isilver_core_Ord_String()); } }));
		} catch(final Throwable t) {
			// Failures raised while building the node or calling add are wrapped with the function
			// name; ones inside unforced thunks surface later.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:directBuildTree", t);
		}
	}

	// The factory instance
	public static final NodeFactory<java.util.TreeMap<Object, ConsCell>> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<java.util.TreeMap<Object, ConsCell>> {
		public final java.util.TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] must be the pair list; annotations are ignored.
			return PdirectBuildTree.invoke(originCtx, children[0]);
		}

		public final TypeRep getType() {
			// The type reads [Pair<String a>] -> Map<String a>, with one fresh variable shared by
			// both sides so the declaration type carries through.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), freshTypeVar_a))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar_a));
		}

		public final String toString() {
			return "silver:compiler:definition:env:directBuildTree";
		}
	}

}
