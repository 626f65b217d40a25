/*
 * Computes the full names of the inherited attributes that occur on a nonterminal by wrapping the
 * two arguments in a function node, decorating it, and running a filter and then a map over the
 * Env's occurs tree. The static invoke is the entry point. It builds the node, and the lambdas
 * inside reach the arguments only through the decorated context, which reads the lazy children
 * held in the fields. Factory adapts invoke to the generic NodeFactory call shape so the function
 * can be passed around as a value. The static arrays are shared by every instance and describe
 * attribute slots; they hold no per-call state.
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

public final class PgetInhAttrsOn extends FunctionNode {

	/** Local attribute count. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getInhAttrsOn;
	/** Occurs-on info. */
	public static final String[] occurs_local = new String[num_local_attrs];

	/** Child static inherited attribute definitions. */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		// Only the Env child at index 1 gets an inherited-attribute slot array, sized by
		// NEnv.num_inh_attrs. Index 0 stays null, so getChildInheritedAttributes(0) returns null.
		childInheritedAttributes[1] = new common.Lazy[NEnv.num_inh_attrs];
	}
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
	public static final int i_fnnt = 0;
	/**
	 * Holds the argument as passed, which may be an unevaluated thunk, until getChild_fnnt
	 * replaces it with the forced StringCatter.
	 */
	private Object fnnt;
	public static final int i_e = 1;
	private Object e;

	/** Construct a function node PgetInhAttrsOn.
	  *
	  * 	function getInhAttrsOn
	[String] ::= fnnt::String e::Env
	  *
	  * the full names of the inherited attributes that occur on fnnt
	  * @param fnnt  String undecorated.
	  * @param e  Env undecorated.
	  */
	public PgetInhAttrsOn(final Object fnnt, final Object e) {
		super();
		this.fnnt = fnnt;
		this.e = e;
	}

	/** The child String. (undecorated)
	  * @return the child, undecorated.
	  */
	public final common.StringCatter getChild_fnnt() {
		// Forces the lazy argument and writes the result back into the field, so later calls hand
		// demand an already computed value. A value that is not a StringCatter fails here with a
		// ClassCastException.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(fnnt);
		fnnt = result;
		return result;
	}

	/** The child Env. (undecorated)
	  * @return the child, undecorated.
	  */
	public final NEnv getChild_e() {
		final NEnv result = (NEnv)common.Util.demand(e);
		e = result;
		return result;
	}

	/** @return The child at the specified index. */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_fnnt();
		case 1:
			return this.getChild_e();
		default:
			// Indices outside 0..1 yield null rather than throwing.
			return null;
		}
	}

	/** @return A lazy object suitable for later evaluation. */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			// Returns the field as it stands: the pending argument before getChild_fnnt has run,
			// and the forced value after it has.
			return fnnt;
		case 1:
			return e;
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
		// There is no bounds check, so a key outside 0..num_local_attrs-1 throws
		// ArrayIndexOutOfBoundsException. No entry of this array is assigned in this class.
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

	public String getName() { return "silver:compiler:definition:env:getInhAttrsOn"; }

	public static ConsCell invoke(final OriginContext originCtx, final Object fnnt, final Object e) {
		try {
			// Decorating the node gives the context through which every lambda below reads fnnt
			// and e. It is built once per call and shared by all of them.
			final DecoratedNode context = (new PgetInhAttrsOn(fnnt, e)).decorate(originCtx);
			// Outer step: maps each kept OccursDclInfo to its attrOccurring name, so the result
			// lists the names in the order the filter returns the entries. The list being filtered
			// is the result of searching the Env's occursTree under fnnt.
			return (ConsCell)new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<common.StringCatter>() {
				public final common.StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// Each element is decorated with context as its parent and a null
					// inherited-attribute array before its synthesized attribute is read.
					return (common.StringCatter)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
				}
				public final TypeRep getType() {
					// Describes this lambda as a one-argument function from OccursDclInfo to
					// String.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new BaseTypeRep("String"));
				}
				public final String toString() {
					return "lambda at silver:compiler:definition:env:Env.sv";
				}
			}, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pfilter.invoke(originCtx, new common.NodeFactory<Boolean>() {
				public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// Maps isInherited over every declaration that getAttrDcl returns for the
					// attribute name, read from the Env child. An attribute with several
					// declarations therefore passes if at least one of them is inherited.
					return silver.core.Pany.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<Boolean>() {
						public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							return (Boolean)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
						}
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), new BaseTypeRep("Boolean"));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:env:Env.sv";
						}
					}, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetAttrDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo); } }), context.childAsIsLazy(i_e)); } })}, null); } }));
				}
				public final TypeRep getType() {
					// Describes the predicate as a one-argument function from OccursDclInfo to
					// Boolean.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new BaseTypeRep("Boolean"));
				}
				public final String toString() {
					return "lambda at silver:compiler:definition:env:Env.sv";
				}
			}, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(i_fnnt), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env)); } })); } })}, null);
		} catch(final Throwable t) {
			// Any Throwable raised inside this try is wrapped together with the function's name,
			// so traces show which function was being evaluated.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getInhAttrsOn", t);
		}
	}

	// The factory instance
	public static final NodeFactory<ConsCell> factory = new Factory();

	// The factory class
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are read by position: children[0] is fnnt and children[1] is e. Annotations
			// are ignored.
			return PgetInhAttrsOn.invoke(originCtx, children[0], children[1]);
		}

		public final TypeRep getType() {
			// Builds the type String -> Env -> [String] by applying a two-argument function type
			// to each parameter type in turn and then to the result list type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}

		public final String toString() {
			return "silver:compiler:definition:env:getInhAttrsOn";
		}
	}

}
