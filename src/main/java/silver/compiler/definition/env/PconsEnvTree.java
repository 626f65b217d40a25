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

import java.util.TreeMap;

public final class PconsEnvTree extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consEnvTree;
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
	public static final int i_eis = 0;
	private Object eis;
	public static final int i_et = 1;
	private Object et;


	/** Construct a production PconsEnvTree.
	  *
	  * 	function consEnvTree
	Map<String a> ::= eis::[EnvItem a] et::Map<String a> 
  *
	insert eis into et
    * @param eis  [EnvItem a] undecorated.
    * @param et  Map<String a> undecorated.
    */
	public PconsEnvTree(final Object eis, final Object et) {
		super();
		this.eis = eis;
		this.et = et;
	}

	/** The child [EnvItem a]. (undecorated) 
    * @return the child, undecorated.
    */
	public final ConsCell getChild_eis() {
		// demand forces a possibly lazy child and caches the forced value back in the field, so
		// later calls do not re-evaluate it.
		final ConsCell result = (ConsCell)common.Util.demand(eis);
		eis = result;
		return result;
	}

	/** The child Map<String a>. (undecorated) 
    * @return the child, undecorated.
    */
	public final TreeMap<Object, ConsCell> getChild_et() {
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>)common.Util.demand(et);
		et = result;
		return result;
	}


	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_eis();
		case 1:
			return this.getChild_et();
		default:
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return eis;
		case 1:
			return et;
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

	public String getName() { return "silver:compiler:definition:env:consEnvTree"; }

	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object eis, final Object et) {
		try {

			// Decorating the node first gives the lambda a parent for decorating items and lets
			// the children be passed on lazily.
			final DecoratedNode context = (new PconsEnvTree(eis, et)).decorate(originCtx);
			// Every EnvItem in eis contributes its envContribs list, and those lists are
			// concatenated in the order the items appear. The combined list is added into et,
			// which serves as the base tree. Building the list is deferred in a thunk until Padd
			// demands it.
			return silver.util.treemap.Padd.invoke(
				originCtx /* OriginCtx */, 
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval(){return silver.core.PflatMap.invoke(
						originCtx /* OriginCtx */, 
						new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), 
						new NodeFactory<ConsCell>() {
							public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
								// Each EnvItem is decorated with this function's decorated node as
								// parent and no inherited attributes, so envContribs must be
								// computable without inherited input.
								return (ConsCell)
									((common.Decorable)common.Util.demandIndex(args, 0))
									.decorate(context, (Lazy[])null)
									.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
							}
						
							public final TypeRep getType() { 
								VarTypeRep freshTypeVar_28291 = new VarTypeRep();
									// Describes the lambda as a one-argument function from EnvItem
									// to a list of Pairs of String and the item's type parameter.
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("b28291"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("b28291")))); 
							}
					
							public final String toString() {
								return "lambda at silver:compiler:definition:env:EnvTree.sv:53:25";
							}
						}, 
						context.childAsIsLazy(i_eis));}
					}) /* #eis::[EnvItem a] */, 
				context.childAsIsLazy(i_et)) /* #et::Map<String a> */;
		} catch(final Throwable t) {
			// Any Throwable is rethrown wrapped with this function's name, keeping the original as
			// the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:consEnvTree", t);
		}
	}

	// The factory instance
	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold at least two entries in eis, et order. annotations is ignored.
			return PconsEnvTree.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar_28291 = new VarTypeRep();
			// One fresh type variable ties the EnvItem parameter to the map's value type and the
			// result, so eis and et must carry the same element type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar_28291))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar_28291)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar_28291));
		}

		public final String toString() {
			return "silver:compiler:definition:env:consEnvTree";
		}
	}

}
