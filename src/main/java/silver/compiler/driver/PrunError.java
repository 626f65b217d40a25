/*
 * Builds the RunError value that carries an exit status and a message. The node has two lazy
 * children, code and msg, and two synthesized attributes of the same names that hand each child
 * back as it stands. initProductionAttributeDefinitions fills those two slots in the static
 * synthesizedAttributes table shared by all instances, so it has to run before any node is asked
 * for code or msg. setupBuildRun builds one with status 2 as its Left result when a grammar cannot
 * be found. Nodes come from the constructors, from Factory given a two-element array, or from
 * Prodleton given a reflected AST checked for one Integer child and one String child.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NOriginInfo;

/**
 * Production silver:compiler:driver:runError
 * top::RunError ::= code::Integer msg::String
 *
 * A stop with status code and message msg.
 */
public final class PrunError extends NRunError {
	/**
	 * Positions of the two children: getChild, getChildLazy and the attribute definitions use
	 * them, and reify reads childASTs in the same order.
	 */
	public static final int i_code = 0;
	public static final int i_msg = 1;
	public static final String[] childTypes = new String[] {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_runError;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by RunError's synthesized attribute numbers; the shown code fills only the code and
	 * msg slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds a thunk until its getter demands it and stores the value in its
	 * place.
	 */
	private Object child_code;
	private Object child_msg;

	/**
	 * Every constructor ends here. The children are stored undemanded, so a failing child only
	 * fails when it is first read.
	 */
	public PrunError(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_code, final Object c_msg) {
		super(isUniqueInvocation);
		this.child_code = c_code;
		this.child_msg = c_msg;
	}
	public PrunError(final NOriginInfo origin, final Object c_code, final Object c_msg) {
		this(origin, false, c_code, c_msg);
	}
	public PrunError(final boolean isUniqueInvocation, final Object c_code, final Object c_msg) {
		this(null, isUniqueInvocation, c_code, c_msg);
	}
	public PrunError(final Object c_code, final Object c_msg) {
		this((NOriginInfo) null, c_code, c_msg);
	}

	public final Integer getChild_code() {
		// If code evaluates to anything but an Integer, the cast throws ClassCastException on
		// first read and the thunk stays in place.
		final Integer result = (Integer) Util.demand(this.child_code);
		this.child_code = result;
		return result;
	}
	public final StringCatter getChild_msg() {
		// msg is expected as a StringCatter, the runtime string form; a plain java.lang.String
		// child would fail this cast.
		final StringCatter result = (StringCatter) Util.demand(this.child_msg);
		this.child_msg = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 and 1 map to code and msg; any other index gives null.
		switch(index) {
			case i_code: return getChild_code();
			case i_msg: return getChild_msg();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_code: return child_code;
			case i_msg: return child_msg;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index gives null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public Node evalUndecorate(final DecoratedNode context) {
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Never forwards; evalForward throws if it is reached anyway.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:runError erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:compiler:driver:runError";
	}

	@Override
	public final TypeRep getType() {
		// getType demands both children, code first. Each one is unified with its declared type
		// and any failure is rethrown naming that child, so a bad code is reported before msg is
		// ever demanded.
		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_code()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'code' of production 'silver:compiler:driver:runError'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_msg()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:driver:runError'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:RunError");
	}

	static void initProductionAttributeDefinitions() {
		// Both attributes copy their children with no conversion or check, so their Integer and
		// String types rest on the construction paths and on getType.
		synthesizedAttributes[Init.silver_compiler_driver_code__ON__silver_compiler_driver_RunError] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_code);
			}
		};
		synthesizedAttributes[Init.silver_compiler_driver_msg__ON__silver_compiler_driver_RunError] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_msg);
			}
		};
	}

	/**
	 * A single shared Prodleton; getProdleton returns it for every instance.
	 */
	public static final RTTIManager.Prodleton<PrunError> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PrunError> {
		public Prodleton() { }

		@Override
		public PrunError reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:RunError");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:runError AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:driver:runError expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:runError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_code = null;
			try {
				// code is reified as an Integer, and a failure here stops before msg is tried.
				c_code = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			} catch(final SilverException e) {
				// The wrapped error carries the child name, the child count 2 and position 0;
				// msg's failure carries position 1.
				throw new ChildReifyTraceException("silver:compiler:driver:runError", "code", 2, 0, e);
			}
			Object c_msg = null;
			try {
				c_msg = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:runError", "msg", 2, 1, e);
			}
			return new PrunError(c_code, c_msg);
		}

		@Override
		public PrunError constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] as code and children[1] as msg and ignores annos; an array shorter
			// than two throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_code = children[counter];
			counter++;
			final Object c_msg = children[counter];
			counter++;
			counter = 0;
			return new PrunError(c_code, c_msg);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:runError";
		}

		@Override
		public RTTIManager.Nonterminalton<NRunError> getNonterminalton() {
			return NRunError.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::RunError ::= code::Integer msg::String ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PrunError.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PrunError.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PrunError.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PrunError> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NRunError> factory = new Factory();

	public static final class Factory extends NodeFactory<NRunError> {
		public Factory() { }

		@Override
		public final NRunError invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional mapping as constructDirect; originCtx and annotations are not used.
			return new PrunError(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type Integer -> String -> RunError; its argument order matches i_code, i_msg
			// and getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:RunError"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:runError";
		}
	}
}
