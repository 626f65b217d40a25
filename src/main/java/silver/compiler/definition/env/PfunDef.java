/*
 * Builds the environment entry for a function declaration from its name string, its location and
 * its signature. invoke wraps the three children in a PfunDef node and decorates it. It then
 * returns a PvalueDef whose payload is a thunk: demanding it calls PdefaultEnvItem with
 * ValueDclInfo's fullName, compareTo and isEqual attribute indices, plus a further thunk that
 * builds a PfunDcl from the decorated node's children. Children stay as raw objects until a
 * getChild_ accessor forces and caches them. Factory makes the same call from a positional
 * children array.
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

public final class PfunDef extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_funDef;
	/** Occurs-on info. */
	public static final String[] occurs_local = new String[num_local_attrs];

	/** Child static inherited attribute definitions. */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		// Only the NamedSignature child at index 2 gets an inherited-attribute slot array, sized
		// to NNamedSignature's inherited attribute count; slots 0 and 1 stay null, so
		// getChildInheritedAttributes returns null for them.
		childInheritedAttributes[2] = new common.Lazy[NNamedSignature.num_inh_attrs];
	}
	/** Local synthesized attribute definitions. */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/** Local synthesized decoration sites. */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/** Local static inherited attribute definitions. */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/** Context type variable indices for the children. */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	/** Context type variable indices for the locals. */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * These indices must match the constructor order, the getChild switch and the children order
	 * Factory expects.
	 */
	public static final int i_sg = 0;
	/**
	 * Holds the constructor argument as given until getChild_sg replaces it with the forced
	 * StringCatter; getChildLazy returns whichever is stored at that moment.
	 */
	private Object sg;
	public static final int i_sl = 1;
	private Object sl;
	public static final int i_ns = 2;
	private Object ns;

	/** Construct a function node PfunDef.
	  *
	  * 	function funDef
	Def ::= sg::String sl::Location ns::NamedSignature
	  *
	  * the definition of a function
	  * @param sg  String undecorated.
	  * @param sl  Location undecorated.
	  * @param ns  NamedSignature undecorated.
	  */
	public PfunDef(final Object sg, final Object sl, final Object ns) {
		super();
		this.sg = sg;
		this.sl = sl;
		this.ns = ns;
	}

	/** The child String. (undecorated)
	  * @return the child, undecorated.
	  */
	public final common.StringCatter getChild_sg() {
		// Forces the child and writes the result back, so later reads, including getChildLazy, see
		// the evaluated value instead of the original thunk; a value that is not a StringCatter
		// fails the cast here.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(sg);
		sg = result;
		return result;
	}

	/** The child Location. (undecorated)
	  * @return the child, undecorated.
	  */
	public final silver.core.NLocation getChild_sl() {
		final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(sl);
		sl = result;
		return result;
	}

	/** The child NamedSignature. (undecorated)
	  * @return the child, undecorated.
	  */
	public final NNamedSignature getChild_ns() {
		final NNamedSignature result = (NNamedSignature)common.Util.demand(ns);
		ns = result;
		return result;
	}

	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		// Each case goes through the matching accessor, so it forces and caches that child; an
		// index outside 0 to 2 yields null instead of throwing.
		switch(index) {
		case 0:
			return this.getChild_sg();
		case 1:
			return this.getChild_sl();
		case 2:
			return this.getChild_ns();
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
			return ns;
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
	public final int getNumberOfChildren() { return 3; }

	/** @return The local static inherited attribute values. */
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// The key indexes a static array shared by every PfunDef, so a key outside 0 to
		// num_local_attrs minus one throws ArrayIndexOutOfBoundsException.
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

	public String getName() { return "silver:compiler:definition:env:funDef"; }

	public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object ns) {
		try {
			final DecoratedNode context = (new PfunDef(sg, sl, ns)).decorate(originCtx);
			// Only building and decorating the node happen now; the env item and the PfunDcl are
			// both deferred in thunks. PfunDcl takes the children in the order ns, sg, sl, not the
			// funDef order sg, sl, ns, each passed on through childAsIsLazy.
			return new PvalueDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PfunDcl(false, context.childAsIsLazy(i_ns), context.childAsIsLazy(i_sg), context.childAsIsLazy(i_sl)); } })); } }));
		} catch(final Throwable t) {
			// Failures during construction or decoration are rethrown tagged with the function
			// name; errors raised later, when the returned thunks are demanded, happen outside
			// this handler.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:funDef", t);
		}
	}

	// The factory instance
	public static final NodeFactory<NDef> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<NDef> {
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads the three children by position and ignores annotations; an array shorter than
			// three throws ArrayIndexOutOfBoundsException.
			return PfunDef.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final TypeRep getType() {
			// Encodes String -> Location -> NamedSignature -> Def as a three-argument function
			// type with no named parameters, applied to each argument type in turn and then to the
			// result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		public final String toString() {
			return "silver:compiler:definition:env:funDef";
		}
	}

}
