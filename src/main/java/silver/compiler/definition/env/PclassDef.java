/*
 * Builds the environment definition for a type class from seven arguments. invoke wraps the
 * arguments in a node of this class and decorates it, then returns a PtypeDef right away. The
 * PtypeDef's content is a thunk that, when forced, calls PdefaultEnvItem with the fullName,
 * compareTo and isEqual attribute numbers of TypeDclInfo. It also passes PdefaultEnvItem a further
 * thunk that constructs the PclsDcl. None of the children are demanded during invoke; each getter
 * demands its child on first use and caches it in the field. Factory lets the runtime call the
 * function from a children array and report its type.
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

public final class PclassDef extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classDef;
	/** Occurs-on info. */
	public static final String[] occurs_local = new String[num_local_attrs];

	/** Child static inherited attribute definitions. */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	static {
		// Only tv and k, at indices 4 and 5, get tables sized by the inherited-attribute counts of
		// TyVar and Kind; the other five slots stay null.
		childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
		childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
	}
	/** Local synthesized attribute definitions. */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/** Local synthesized decoration sites. */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/** Local static inherited attribute definitions. */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/** Context type variable indices for the children. */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
	/** Context type variable indices for the locals. */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * These indices must match the constructor order, the getChild switch and the children order
	 * Factory expects.
	 */
	public static final int i_sg = 0;
	/**
	 * Each child field holds the argument as passed until its getter stores the demanded value in
	 * place of it.
	 */
	private Object sg;
	public static final int i_sl = 1;
	private Object sl;
	public static final int i_fn = 2;
	private Object fn;
	public static final int i_supers = 3;
	private Object supers;
	public static final int i_tv = 4;
	private Object tv;
	public static final int i_k = 5;
	private Object k;
	public static final int i_members = 6;
	private Object members;

	/** Construct a function node PclassDef.
	  *
	  * 	function classDef
	Def ::= sg::String sl::Location fn::String supers::[Context] tv::TyVar k::Kind members::[Pair<String Boolean>]
	  *
	  * the definition of a type class
	  * @param sg  String undecorated.
	  * @param sl  Location undecorated.
	  * @param fn  String undecorated.
	  * @param supers  [Context] undecorated.
	  * @param tv  TyVar undecorated.
	  * @param k  Kind undecorated.
	  * @param members  [Pair<String Boolean>] undecorated.
	  */
	public PclassDef(final Object sg, final Object sl, final Object fn, final Object supers, final Object tv, final Object k, final Object members) {
		super();
		this.sg = sg;
		this.sl = sl;
		this.fn = fn;
		this.supers = supers;
		this.tv = tv;
		this.k = k;
		this.members = members;
	}

	/** The child String. (undecorated)
	  * @return the child, undecorated.
	  */
	public final common.StringCatter getChild_sg() {
		// The cast fails if the demanded value is not a StringCatter; writing it back means
		// getChildLazy then returns the value itself.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(sg);
		sg = result;
		return result;
	}

	/** The child Location. (undecorated)
	  * @return the child, undecorated.
	  */
	public final silver.core.NLocation getChild_sl() {
		// Same caching pattern as the other getters: demand, cast to the expected node type, then
		// store the result back.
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

	/** The child [Context]. (undecorated)
	  * @return the child, undecorated.
	  */
	public final ConsCell getChild_supers() {
		final ConsCell result = (ConsCell)common.Util.demand(supers);
		supers = result;
		return result;
	}

	/** The child TyVar. (undecorated)
	  * @return the child, undecorated.
	  */
	public final silver.compiler.definition.type.NTyVar getChild_tv() {
		final silver.compiler.definition.type.NTyVar result = (silver.compiler.definition.type.NTyVar)common.Util.demand(tv);
		tv = result;
		return result;
	}

	/** The child Kind. (undecorated)
	  * @return the child, undecorated.
	  */
	public final silver.compiler.definition.type.NKind getChild_k() {
		final silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind)common.Util.demand(k);
		k = result;
		return result;
	}

	/** The child [Pair<String Boolean>]. (undecorated)
	  * @return the child, undecorated.
	  */
	public final ConsCell getChild_members() {
		final ConsCell result = (ConsCell)common.Util.demand(members);
		members = result;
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
			return this.getChild_supers();
		case 4:
			return this.getChild_tv();
		case 5:
			return this.getChild_k();
		case 6:
			return this.getChild_members();
		default:
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			// Returns the stored field without demanding it, so it may still be unevaluated.
			return sg;
		case 1:
			return sl;
		case 2:
			return fn;
		case 3:
			return supers;
		case 4:
			return tv;
		case 5:
			return k;
		case 6:
			return members;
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
	public final int getNumberOfChildren() { return 7; }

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

	public String getName() { return "silver:compiler:definition:env:classDef"; }

	/**
	 * The try only covers building the node and the outer PtypeDef; a failure inside either thunk,
	 * forced after invoke returns, escapes this wrapper.
	 */
	public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object fn, final Object supers, final Object tv, final Object k, final Object members) {
		try {
			final DecoratedNode context = (new PclassDef(sg, sl, fn, supers, tv, k, members)).decorate(originCtx);
			// PclsDcl takes fn, supers, tv, k and members first and sg and sl last, unlike this
			// function's order. For example, sg (index 0 here) is its sixth argument, and
			// reordering either side silently swaps values. The nested thunks delay
			// PdefaultEnvItem until the PtypeDef child is demanded, and delay PclsDcl further
			// still.
			return new PtypeDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PclsDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_supers), context.childAsIsLazy(i_tv), context.childAsIsLazy(i_k), context.childAsIsLazy(i_members), context.childAsIsLazy(i_sg), context.childAsIsLazy(i_sl)); } })); } }));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:classDef", t);
		}
	}

	// The factory instance
	public static final NodeFactory<NDef> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<NDef> {
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Array positions follow the i_ constants from i_sg at 0 to i_members at 6;
			// annotations are ignored since none are declared.
			return PclassDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		public final TypeRep getType() {
			// The type has seven positional parameters and no named ones. It is applied in turn to
			// String, Location, String, [Context], TyVar, Kind and [Pair<String Boolean>], and
			// yields Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		public final String toString() {
			return "silver:compiler:definition:env:classDef";
		}
	}

}
