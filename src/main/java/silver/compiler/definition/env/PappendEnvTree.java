package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.VarTypeRep;

import java.util.TreeMap;

public final class PappendEnvTree extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_appendEnvTree;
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
	public static final int i_e1 = 0;
	private Object e1;
	public static final int i_e2 = 1;
	private Object e2;


	/** Construct a production PappendEnvTree.
	  *
	  * 	function appendEnvTree
	Map<String a> ::= e1::Map<String a>  e2::Map<String a> 
  *
	append e1 and e2
    * @param e1  Map<String a> undecorated.
    * @param e2  Map<String a> undecorated.
    */
	public PappendEnvTree(final Object e1, final Object e2) {
		super();
		this.e1 = e1;
		this.e2 = e2;
	}

	/** The child Map<String a>. (undecorated) 
    * @return the child, undecorated.
    */
	public final TreeMap<Object, ConsCell> getChild_e1() {
		// demand forces a possibly lazy child, and the result is written back so later calls skip
		// re-evaluation. The cast assumes the child is a TreeMap keyed by Object with ConsCell
		// values.
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>)common.Util.demand(e1);
		e1 = result;
		return result;
	}

	/** The child Map<String a>. (undecorated) 
    * @return the child, undecorated.
    */
	public final TreeMap<Object, ConsCell> getChild_e2() {
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>)common.Util.demand(e2);
		e2 = result;
		return result;
	}


	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_e1();
		case 1:
			return this.getChild_e2();
		default:
			// An out-of-range index returns null rather than throwing.
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return e1;
		case 1:
			return e2;
		default:
			return null;
		}
	}

	/** @return The decoration site for the specified child. */
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
		default:
			return null;
		}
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

	public String getName() { return "silver:compiler:definition:env:appendEnvTree"; }

	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object e1, final Object e2) {
		try {

			// Decorating the node lets both children be passed on through childAsIsLazy without
			// forcing them here.
			final DecoratedNode context = (new PappendEnvTree(e1, e2)).decorate(originCtx);
			// The result is e2 with e1's entries added to it. e1 is flattened to a list through
			// PtoList and passed to Padd, so e2 serves as the base tree. The flattening sits in a
			// thunk and runs only if Padd demands it.
			return silver.util.treemap.Padd.invoke(
				originCtx /* OriginCtx */, 
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval(){return silver.util.treemap.PtoList.invoke(
						originCtx /* OriginCtx */, 
						context.childAsIsLazy(i_e1));}
					}) /* #e1::Map<String a> */, 
				context.childAsIsLazy(i_e2)) /* #e2::Map<String a> */;
		} catch(final Throwable t) {
			// Any Throwable, including Errors, is rethrown wrapped with this function's name, and
			// the original is kept as the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:appendEnvTree", t);
		}
	}

	// The factory instance
	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold at least two entries in e1, e2 order. annotations is ignored.
			return PappendEnvTree.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// One fresh type variable is shared by both parameters and the result, so all three
			// maps must have the same value type.
			VarTypeRep freshTypeVar_67658 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar_67658)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar_67658)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar_67658));
		}

		public final String toString() {
			return "silver:compiler:definition:env:appendEnvTree";
		}
	}

}
