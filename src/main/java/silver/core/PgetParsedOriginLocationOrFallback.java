/*
 * Finds the source location behind a value. invoke decorates a node holding x and reads x as
 * given, then walks a chain. At each step it unwraps a decorated node, returns a location
 * annotation if one is present, and otherwise steps to the node named by a PoriginOriginInfo
 * origin. A non-node value, any other kind of origin, null, or an object already visited ends the
 * walk, and the result is then bogusLoc(). The Factory accepts an argument of any type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.IdentityHashMap;

// Signature: silver:core:getParsedOriginLocationOrFallback
// Types   : Location ::= x::a
/**
 * The location of the source text a value comes from. A node that carries a location annotation
 * gives that location; otherwise its origin is followed to the node whose equation built it, and
 * so on. When the chain ends without a location, as for values that are not nodes or were built
 * outside any equation, the result is bogusLoc().
 */
public final class PgetParsedOriginLocationOrFallback extends FunctionNode {
	/**
	 * The only child position. x may be of any type, so no inherited-attribute table is set up for
	 * it.
	 */
	public static final int i_x = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getParsedOriginLocationOrFallback;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds x as given until getChild_x demands it and writes the result back.
	 */
	private Object child_x;

	public PgetParsedOriginLocationOrFallback(final Object c_x) {
		super();
		this.child_x = c_x;
	}

	public final Object getChild_x() {
		final Object result = (Object) Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_x: return getChild_x();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_x: return child_x;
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
		return 1;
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
		return "silver:core:getParsedOriginLocationOrFallback";
	}

	public static NLocation invoke(final OriginContext originCtx, final Object c_x) {
		try {
			final DecoratedNode context = new PgetParsedOriginLocationOrFallback(c_x).decorate(originCtx);
			// x is read without wrapping it in a new decoration. It may be a DecoratedNode, a
			// plain Node or a non-node value.
			Object current = context.childAsIs(i_x);
			// Origins point back at earlier nodes, but a visited set keeps a malformed chain from
			// looping.
			final IdentityHashMap<Object, Boolean> seen = new IdentityHashMap<Object, Boolean>();
			// put returns null only the first time an object is inserted. Keys are compared by
			// reference, so returning to the same object ends the loop, while two distinct but
			// equal nodes are both visited.
			while (current != null && seen.put(current, Boolean.TRUE) == null) {
				if (current instanceof DecoratedNode) {
					// Unwrapping happens at every step, since an origin can itself be decorated.
					// The annotation and origin checks below then see the underlying node.
					current = ((DecoratedNode) current).getNode();
				}
				if (current instanceof Alocation) {
					// For example, if x has no location but its origin points to a node M that
					// carries location L, the second pass returns L.
					return ((Alocation) current).getAnno_silver_core_location();
				}
				if (!(current instanceof Node)) {
					// Values that are not nodes have no origin to follow.
					break;
				}
				final NOriginInfo origin = ((Node) current).getOrigin();
				if (!(origin instanceof PoriginOriginInfo)) {
					// Only this kind of origin names a source node. Any other ends the walk.
					break;
				}
				// The loop condition then stops on a null origin or one already visited.
				current = ((PoriginOriginInfo) origin).getChild_origin();
			}
			// Reached after every break and whenever the loop condition fails.
			return PbogusLoc.invoke(originCtx);
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:getParsedOriginLocationOrFallback", t);
		}
	}

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetParsedOriginLocationOrFallback.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// The argument is a fresh variable, so the type reads a to Location.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_a), new BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:getParsedOriginLocationOrFallback";
		}
	}
}
