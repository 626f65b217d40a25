/*
 * Implements the function currentInstDef, which takes a grammar name, a location, a class name and
 * a type and yields a Def. invoke wraps this node's four arguments in a decorated function node.
 * It then returns a PtcInstDef whose child is a thunk. When forced, the thunk builds a
 * PcurrentInstDcl in which fn and ty become the children and sg and sl become the sourceGrammar
 * and sourceLocation annotations. Factory reaches the same path from an array of arguments given
 * in the order sg, sl, fn, ty.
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

public final class PcurrentInstDef extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_currentInstDef;
	/** Occurs-on info. */
	public static final String[] occurs_local = new String[num_local_attrs];

	/** Child static inherited attribute definitions. */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		// Only ty, at index 3, is a nonterminal, so only its row is allocated; rows 0 to 2 stay
		// null.
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	/** Local synthesized attribute definitions. */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/** Local synthesized decoration sites. */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/** Local static inherited attribute definitions. */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/** Context type variable indices for the children. */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	/** Context type variable indices for the locals. */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * These indices must match the constructor order, the getChild switch and the children order
	 * Factory expects.
	 */
	public static final int i_sg = 0;
	/**
	 * Each argument field holds a thunk or, after its getter has run, the forced value; the i_
	 * constants give the positions invoke reads back through childAsIsLazy.
	 */
	private Object sg;
	public static final int i_sl = 1;
	private Object sl;
	public static final int i_fn = 2;
	private Object fn;
	public static final int i_ty = 3;
	private Object ty;

	/** Construct a function node PcurrentInstDef.
	  *
	  * 	function currentInstDef
	Def ::= sg::String sl::Location fn::String ty::Type
	  *
	  * the definition of the instance a class body assumes
	  * @param sg  String undecorated.
	  * @param sl  Location undecorated.
	  * @param fn  String undecorated.
	  * @param ty  Type undecorated.
	  */
	public PcurrentInstDef(final Object sg, final Object sl, final Object fn, final Object ty) {
		super();
		this.sg = sg;
		this.sl = sl;
		this.fn = fn;
		this.ty = ty;
	}

	/** The child String. (undecorated)
	  * @return the child, undecorated.
	  */
	public final common.StringCatter getChild_sg() {
		// Util.demand forces a thunk, and writing the result back means the thunk runs at most
		// once per node.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(sg);
		sg = result;
		return result;
	}

	/** The child Location. (undecorated)
	  * @return the child, undecorated.
	  */
	public final silver.core.NLocation getChild_sl() {
		// The location must force to a silver.core.NLocation, or the cast throws.
		final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(sl);
		sl = result;
		return result;
	}

	/** The child String. (undecorated)
	  * @return the child, undecorated.
	  */
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
		fn = result;
		return result;
	}

	/** The child Type. (undecorated)
	  * @return the child, undecorated.
	  */
	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
		ty = result;
		return result;
	}

	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_sg();
		case 1:
			return this.getChild_sl();
		case 2:
			return this.getChild_fn();
		case 3:
			return this.getChild_ty();
		// An index outside 0..3 yields null rather than throwing.
		default:
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return sg;
		case 1:
			return sl;
		case 2:
			return fn;
		case 3:
			return ty;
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
	public final int getNumberOfChildren() { return 4; }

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

	public String getName() { return "silver:compiler:definition:env:currentInstDef"; }

	public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object fn, final Object ty) {
		try {
			// The node is decorated only so that its arguments can be read through the context.
			// The PcurrentInstDcl is built inside the thunk, so nothing is forced until the
			// PtcInstDef's child is demanded. For example, the arguments ("g", loc, "C", t) give
			// currentInstDcl("C", t) annotated with sourceGrammar "g" and sourceLocation loc.
			final DecoratedNode context = (new PcurrentInstDef(sg, sl, fn, ty)).decorate(originCtx);
			return new PtcInstDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PcurrentInstDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_ty), context.childAsIsLazy(i_sg), context.childAsIsLazy(i_sl)); } }));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:currentInstDef", t);
		}
	}

	// The factory instance
	public static final NodeFactory<NDef> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<NDef> {
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The children array must hold the four arguments in the order sg, sl, fn, ty;
			// annotations is ignored.
			return PcurrentInstDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		public final TypeRep getType() {
			// A curried four-argument function type with no named parameters, over String,
			// Location, String and Type, returning Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		public final String toString() {
			return "silver:compiler:definition:env:currentInstDef";
		}
	}

}
