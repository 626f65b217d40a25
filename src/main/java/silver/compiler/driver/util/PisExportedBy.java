/*
 * Computes whether a target grammar is reachable from a list of source grammars, counting the
 * sources themselves and following exported grammars transitively. invoke decorates a node holding
 * the three children, then runs a worklist search. Each grammar name is looked up in the map, and
 * the exportedGrammars attribute of every RootSpec found is read. A set of visited names ensures
 * each grammar is expanded only once, even when exports form a cycle.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

// Signature: silver:compiler:driver:util:isExportedBy
// Types   : String -> [String] -> silver:util:treemap:Map<String Decorated silver:compiler:driver:util:RootSpec> -> Boolean
/**
 * Whether target is one of the sources or a grammar they export, directly or through grammars that
 * are exported in turn, as the grammars of e tell.
 */
public final class PisExportedBy extends FunctionNode {

	// index of the target child
	public static final int i_target = 0;
	// index of the sources child
	public static final int i_sources = 1;
	// index of the e child
	public static final int i_e = 2;

	/**
	 * A count from Init that sizes the per-local tables below; these static arrays are shared by
	 * all instances.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_isExportedBy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds a thunk until its getter first forces it and stores the value in its place.
	 */
	private Object child_target;
	private Object child_sources;
	private Object child_e;

	public PisExportedBy(final Object c_target, final Object c_sources, final Object c_e) {
		super();
		this.child_target = c_target;
		this.child_sources = c_sources;
		this.child_e = c_e;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final StringCatter getChild_target() {
		final StringCatter result = (StringCatter) Util.demand(this.child_target);
		this.child_target = result;
		return result;
	}
	public final ConsCell getChild_sources() {
		final ConsCell result = (ConsCell) Util.demand(this.child_sources);
		this.child_sources = result;
		return result;
	}
	/**
	 * The map child is cast to java.util.TreeMap, and a value of any other class throws
	 * ClassCastException.
	 */
	public final java.util.TreeMap getChild_e() {
		final java.util.TreeMap result = (java.util.TreeMap) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}

	/**
	 * Forces the child through its getter; indices other than 0..2 yield null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_target();
			case 1 : return this.getChild_sources();
			case 2 : return this.getChild_e();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_target;
			case 1 : return this.child_sources;
			case 2 : return this.child_e;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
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
		return "silver:compiler:driver:util:isExportedBy";
	}

	/**
	 * The node is decorated only to obtain a context, which gives lazy access to the children and
	 * an origin for the lookup calls. The search itself is plain Java code.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_target, final Object c_sources, final Object c_e) {
		try {
			final DecoratedNode context = new PisExportedBy(c_target, c_sources, c_e).decorate(originCtx);
			final String target = context.childAsIs(i_target).toString();
			// The grammars reached from the sources through exports, each looked at once.
			final java.util.Set<String> seen = new java.util.HashSet<String>();
			// A FIFO worklist, so grammars are visited breadth-first; seen collects every name
			// that has been expanded.
			final java.util.Deque<String> todo = new java.util.ArrayDeque<String>();
			// The sources seed the worklist, so a target that is itself a source yields true; an
			// empty source list yields false.
			for (final Object s : ((ConsCell) context.childAsIs(i_sources)).toList()) {
				todo.add(Util.demand(s).toString());
			}
			while (!todo.isEmpty()) {
				final String g = todo.poll();
				// add returns false for a name already seen, which skips duplicates and ends
				// cycles. For example, A exports B and B exports A: the second A is skipped.
				if (!seen.add(g)) {
					continue;
				}
				// The lookup returns a list, so a name that maps to several specs has all their
				// exports followed, and a name that is not in the map adds nothing.
				for (final Object spec : silver.util.treemap.Plookup.invoke(new OriginContext(context.getNode(), null), new StringCatter(g), context.childAsIsLazy(i_e)).toList()) {
					// Each spec is a decorated RootSpec, and its exportedGrammars attribute lists
					// the names it exports.
					for (final Object exported : ((ConsCell) ((DecoratedNode) Util.demand(spec)).synthesized(Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)).toList()) {
						todo.add(Util.demand(exported).toString());
					}
				}
			}
			// With sources [A], where A exports B and B exports C, seen ends as {A, B, C}, so C
			// yields true and D yields false.
			return Boolean.valueOf(seen.contains(target));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:isExportedBy", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	/**
	 * Passes children 0, 1 and 2 in order as target, sources and map.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisExportedBy.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// String -> [String] -> silver:util:treemap:Map<String Decorated silver:compiler:driver:util:RootSpec> -> Boolean
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:isExportedBy";
		}
	}
}
