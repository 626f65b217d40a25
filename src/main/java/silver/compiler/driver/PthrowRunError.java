/*
 * invoke puts the two arguments in a decorated node and returns an EitherT whose wrapped value is
 * a thunk; the IO pure action around left of a runError node is built only when that thunk is
 * forced. code and msg reach runError as lazy children, so invoke itself evaluates neither. The
 * Factory lets the function be passed around and called as a value with positional arguments.
 */
package silver.compiler.driver;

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

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.NEitherT;
import silver.core.PeitherT;
import silver.core.Pleft;

// Signature: silver:compiler:driver:throwRunError
// Types   : Integer -> String -> silver:core:EitherT<silver:compiler:driver:RunError silver:core:IO a>
/**
 * Stops a run of the driver: an EitherT whose IO action gives left(runError(code, msg)), so
 * nothing bound after it runs.
 */
public final class PthrowRunError extends FunctionNode {

	// index of the code child
	public static final int i_code = 0;
	// index of the msg child
	public static final int i_msg = 1;

	/**
	 * Local tables are sized from Init; childInheritedAttributes has a row per child, and both
	 * rows stay null because neither an Integer nor a String takes inherited attributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_throwRunError;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_code;
	private Object child_msg;

	public PthrowRunError(final Object c_code, final Object c_msg) {
		super();
		this.child_code = c_code;
		this.child_msg = c_msg;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final Integer getChild_code() {
		final Integer result = (Integer) Util.demand(this.child_code);
		this.child_code = result;
		return result;
	}
	public final StringCatter getChild_msg() {
		final StringCatter result = (StringCatter) Util.demand(this.child_msg);
		this.child_msg = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// The literal cases 0 and 1 must match i_code and i_msg.
			case 0 : return this.getChild_code();
			case 1 : return this.getChild_msg();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_code;
			case 1 : return this.child_msg;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// Neither child has a decoration site, so every index gives null.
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
		return "silver:compiler:driver:throwRunError";
	}

	public static NEitherT invoke(final OriginContext originCtx, final Object c_code, final Object c_msg) {
		try {
			// Decorating first gives the context from which the thunk below reads both children;
			// the thunk keeps that context alive by capturing it.
			final DecoratedNode context = new PthrowRunError(c_code, c_msg).decorate(originCtx);
			return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Runs only when the EitherT's value is forced, so an exception raised here is
					// not caught by the surrounding try; for code 1 and msg "x" the action yields
					// left(runError(1, "x")).
					return new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {new Pleft(false, new PrunError(false, context.childAsIsLazy(i_code), context.childAsIsLazy(i_msg)))}, null);
				}
			}));
		} catch(final Throwable t) {
			// Any failure while building the node or the EitherT is rethrown with the function's
			// name, keeping the original as its cause.
			throw new TraceException("Error while evaluating function silver:compiler:driver:throwRunError", t);
		}
	}

	public static final NodeFactory<NEitherT> factory = new Factory();

	public static final class Factory extends NodeFactory<NEitherT> {
		@Override
		public final NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is code and children[1] is msg; the named-argument array is not read.
			return PthrowRunError.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Integer -> String -> silver:core:EitherT<silver:compiler:driver:RunError silver:core:IO a>
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:RunError")), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("a")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:throwRunError";
		}
	}
}
