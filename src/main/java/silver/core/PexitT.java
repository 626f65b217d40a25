/*
 * Performs the program exit. invoke demands the IOToken argument first, then the status, flushes
 * System.out and System.err, and calls System.exit with that status. The node class keeps both
 * children as thunks for generic access through getChild and getChildLazy, while invoke works on
 * the raw arguments without building a node. Factory lets the function be passed as a value and
 * forwards its two children to invoke in order. Any Throwable raised along the way, including a
 * failure while forcing either argument, is wrapped in a TraceException that names the function.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

// Signature: silver:core:exitT
// Types   : Integer -> IOToken -> IOVal<a>
/**
 * Ends the program with exit status status, after flushing the standard streams. It does not
 * return.
 */
public final class PexitT extends FunctionNode {

	// index of the status child
	public static final int i_status = 0;
	// index of the i child
	public static final int i_i = 1;

	/**
	 * Init supplies the local count that sizes all the per-local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_exitT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_status;
	private Object child_i;

	/**
	 * Both children are stored unforced and are only demanded through the getters.
	 */
	public PexitT(final Object c_status, final Object c_i) {
		super();
		this.child_status = c_status;
		this.child_i = c_i;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final Integer getChild_status() {
		final Integer result = (Integer) Util.demand(this.child_status);
		this.child_status = result;
		return result;
	}
	public final Object getChild_i() {
		final Object result = (Object) Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_status();
			// The token child is typed Object because invoke only forces it and never reads its
			// contents.
			case 1 : return this.getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_status;
			case 1 : return this.child_i;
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
		// Two children, in order status and then the token, matching i_status and i_i.
		return 2;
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
		return "silver:core:exitT";
	}

	public static NIOVal invoke(final OriginContext originCtx, final Object c_status, final Object c_i) {
		try {
			// The token is demanded before anything else, so every action threaded ahead of this one
			// has already run.
			final Object token = Util.demand(c_i);
			// The status is demanded only after the token. A null or non-Integer status fails here
			// and comes out as a TraceException.
			final int status = ((Integer) Util.demand(c_status)).intValue();
			// Flushing first pushes out any output that earlier actions left buffered on either
			// stream before the process ends.
			System.out.flush();
			System.err.flush();
			// The status goes through unchanged; for example, exitT(3, token) ends the process
			// with status 3.
			System.exit(status);
			// System.exit does not come back; this line only satisfies the compiler.
			throw new SilverInternalError("exit(" + status + ") returned");
		} catch(Throwable t) {
			// Catching Throwable also wraps any exception System.exit itself throws, such as a
			// SecurityException, and the internal error above if it were ever reached.
			throw new TraceException("Error while evaluating function silver:core:exitT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the status and children[1] is the token, the same order as the
			// signature.
			return PexitT.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// A fresh a on each call, since the result type is unconstrained.
			final TypeRep a = new VarTypeRep();
			// Integer -> IOToken -> IOVal<a>
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), a));
		}

		@Override
		public final String toString() {
			return "silver:core:exitT";
		}
	}
}
