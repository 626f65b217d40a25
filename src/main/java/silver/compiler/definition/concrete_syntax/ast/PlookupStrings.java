/*
 * Wraps the function lookupStrings as a node with two children, a list of names t and an
 * environment tree e, and evaluates it in invoke. invoke decorates a fresh node built from the two
 * arguments as given, then maps over t a lambda that calls searchEnvTree with each name and the
 * child e. It reads both t and e from the decorated node without forcing them. Factory lets
 * callers apply the function through the generic NodeFactory interface, with the children array in
 * the order t, e.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function silver:compiler:definition:concrete_syntax:ast:lookupStrings, [[a]] ::= t::[String]
 * e::EnvTree<a>. Looks up each name of t in e, giving for each the list of declarations found
 * under it, in the order of t.
 */
public final class PlookupStrings extends FunctionNode {

	/**
	 * Child indices. getChild, getChildLazy and invoke use them to address t and e, and
	 * Factory.invoke relies on the same order for its children array.
	 */
	public static final int i_t = 0;
	public static final int i_e = 1;

	/**
	 * The count comes from the grammar's Init, and every per-local table below is sized from it,
	 * so a key passed to the local getters must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lookupStrings;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child starts as whatever the caller passed, possibly an unforced thunk, and is replaced
	 * by its forced value the first time its getter runs.
	 */
	private Object child_t;
	private Object child_e;

	public PlookupStrings(final Object c_t, final Object c_e) {
		super();
		this.child_t = c_t;
		this.child_e = c_e;
	}

	/**
	 * Forces t with Util.demand and writes the result back, so later calls return the cached list
	 * without forcing again; a value that is not a ConsCell fails the cast here.
	 */
	public final ConsCell getChild_t() {
		final ConsCell result = (ConsCell) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	/**
	 * Uses the same force-and-cache step as getChild_t. The generic cast only checks for TreeMap,
	 * so a wrong key or element type shows up only when entries are used.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_e() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 gives null rather than an exception.
		switch (index) {
			case i_t: return getChild_t();
			case i_e: return getChild_e();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it; if its getter already ran, this is the
		// forced value.
		switch (index) {
			case i_t: return this.child_t;
			case i_e: return this.child_e;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index gives null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:lookupStrings";
	}

	/**
	 * Decorating first gives the lambda a context from which to read e, and neither argument is
	 * forced at this point.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_t, final Object c_e) {
		try {
			final DecoratedNode context = new PlookupStrings(c_t, c_e).decorate(originCtx);
			// One search of the environment per name; a name not declared gives an empty list in its place.
			return (ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<ConsCell>() {
				public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The lambda's single argument, the current name, is wrapped in a thunk so it
					// is read from args only when searchEnvTree demands it.
					return (ConsCell) silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Util.demandIndex(args, 0);
						}
					}), context.childAsIsLazy(i_e));
				}
				// Reports the lambda's type as String -> [a], with a fresh type variable a on each
				// call.
				public final TypeRep getType() {
					final VarTypeRep a = new VarTypeRep();
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), a));
				}
				public final String toString() {
					return "lambda at silver:compiler:definition:concrete_syntax:ast:Syntax.sv:lookupStrings";
				}
			}, context.childAsIsLazy(i_t)}, null);
		} catch (final Throwable t) {
			// Every Throwable, including one raised by the map or by a single search, is wrapped
			// so the trace names this function.
			throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:lookupStrings", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is t and children[1] is e. Named arguments are ignored.
			return PlookupStrings.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep a = new VarTypeRep();
			// Builds the type [String] -> Map<String, a> -> [[a]]; the one fresh variable a ties
			// the map's value type to the element type of the inner result lists.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), a)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), a)));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:lookupStrings";
		}
	}
}
