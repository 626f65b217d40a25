/*
 * Evaluates the zero-argument function bogusLoc, and every call returns a new Ploc built from the
 * same fixed values. invoke first decorates a fresh PbogusLoc under the caller's origin context,
 * then builds the location. The Factory gives reflective callers the same call, typed as a
 * function that takes nothing and returns Location.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.TraceException;

// Signature: silver:core:bogusLoc
// Types   : Location ::= 
/**
 * The location given to things that have no place in any source file, such as tokens made by an
 * extension. Its filename is "??" and every number is -1.
 */
public final class PbogusLoc extends FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_bogusLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows, since the function has no parameters; any index passed to
	 * getChildInheritedAttributes throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PbogusLoc() {
		super();
	}

	@Override
	public Object getChild(final int index) {
		// With no children, every index falls to default and gives null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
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
		return 0;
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
		return "silver:core:bogusLoc";
	}

	public static NLocation invoke(final OriginContext originCtx) {
		try {
			// Decoration happens before the location is built, so a failure while decorating is
			// reported through the same wrapper as one while building.
			final DecoratedNode context = new PbogusLoc().decorate(originCtx);
			return new Ploc(false, new StringCatter("??"), -1, -1, -1, -1, -1, -1);
		} catch(final Throwable t) {
			// Any Throwable, including an Error, is wrapped in a TraceException that names the
			// function and keeps the original as its cause.
			throw new TraceException("Error while evaluating function silver:core:bogusLoc", t);
		}
	}

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbogusLoc.invoke(originCtx);
		}

		@Override
		public final TypeRep getType() {
			// Zero parameters and an empty name list, applied to the Location result type.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:bogusLoc";
		}
	}
}
