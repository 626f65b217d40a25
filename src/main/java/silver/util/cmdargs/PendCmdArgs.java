/*
 * Builds the CmdArgs node that ends the flags: it holds one child, l, the leftover words as a list
 * of strings, and answers cmdError with nothing and cmdRemaining with l unchanged. The attribute
 * tables are static and shared by every instance. initProductionAttributeDefinitions fills the two
 * synthesized entries, and until it runs those slots are null. The child is stored as given,
 * possibly unevaluated, and is forced and cached on the first call to getChild_l. Prodleton
 * rebuilds the node from an AST and Factory builds it from an array of children. Both pass on only
 * the one child, with no origin.
 */
package silver.util.cmdargs;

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
 * Production silver:util:cmdargs:endCmdArgs
 * top::CmdArgs ::= l::[String]
 *
 * The end of the flags: no complaint, and the remaining words as they are. Grammars that add
 * flags give their attributes their empty values here.
 */
public final class PendCmdArgs extends NCmdArgs {
	/**
	 * Position of l among the children; getChild, getChildLazy, reify and constructDirect all
	 * treat slot 0 as l.
	 */
	public static final int i_l = 0;
	public static final String[] childTypes = new String[] {null};
	/**
	 * Taken from Init, this count sizes every local table below; with no locals on this production
	 * the tables can be empty arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_endCmdArgs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per synthesized attribute of CmdArgs, indexed by the Init constants; num_syn_attrs
	 * comes from NCmdArgs, and only the two entries set in initProductionAttributeDefinitions are
	 * filled.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; nothing in this class fills the row for l, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child, -1 for l.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value passed to the constructor, which may be an unevaluated thunk, or,
	 * after getChild_l, the forced list that replaced it.
	 */
	private Object child_l;

	/**
	 * The origin argument is accepted but never stored; only isUniqueInvocation reaches the
	 * superclass.
	 */
	public PendCmdArgs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l) {
		super(isUniqueInvocation);
		this.child_l = c_l;
	}
	/**
	 * The shorter constructors all end here, with isUniqueInvocation false or origin null as their
	 * arguments leave out.
	 */
	public PendCmdArgs(final NOriginInfo origin, final Object c_l) {
		this(origin, false, c_l);
	}
	public PendCmdArgs(final boolean isUniqueInvocation, final Object c_l) {
		this(null, isUniqueInvocation, c_l);
	}
	public PendCmdArgs(final Object c_l) {
		this((NOriginInfo) null, c_l);
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip the forcing;
	 * a value that is not a ConsCell fails the cast with a ClassCastException.
	 */
	public final ConsCell getChild_l() {
		final ConsCell result = (ConsCell) Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Forces l; any index other than 0 gives null rather than an exception.
			case i_l: return getChild_l();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns l as stored, without forcing it, so a thunk stays a thunk.
			case i_l: return child_l;
			default: return null;
		}
	}

	/**
	 * There is no case for any index, so every child reports no decoration site.
	 */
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

	/**
	 * With no forward, evalForward is never meant to be reached and throws if it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:util:cmdargs:endCmdArgs erroneously claimed to forward");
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
		return "silver:util:cmdargs:endCmdArgs";
	}

	/**
	 * Forces l and checks that its runtime type unifies with [String]; a failed unification, or
	 * any SilverException raised while forcing, surfaces as a TraceException naming child l, and
	 * otherwise the result is always CmdArgs.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_l()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:util:cmdargs:endCmdArgs'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	/**
	 * Writes the shared equations into synthesizedAttributes; it has to run before any node of
	 * this production is asked for cmdError or cmdRemaining, or getSynthesized hands back null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// No complaint: a fresh nothing, built without unique invocation.
				return new silver.core.Pnothing(false);
			}
		};
		synthesizedAttributes[Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The words after the last flag pass through exactly as given, so
				// endCmdArgs(["a","b"]) has cmdRemaining ["a","b"].
				return context.childAsIs(i_l);
			}
		};
	}

	public static final RTTIManager.Prodleton<PendCmdArgs> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PendCmdArgs> {
		public Prodleton() { }

		@Override
		public PendCmdArgs reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:endCmdArgs AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:util:cmdargs:endCmdArgs expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:util:cmdargs:endCmdArgs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_l = null;
			try {
				c_l = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:util:cmdargs:endCmdArgs", "l", 1, 0, e);
			}
			return new PendCmdArgs(c_l);
		}

		@Override
		public PendCmdArgs constructDirect(final Object[] children, final Object[] annos) {
			// The single child is read from slot 0; annos is ignored, and the counter is reset
			// after the read.
			int counter = 0;
			final Object c_l = children[counter];
			counter++;
			counter = 0;
			return new PendCmdArgs(c_l);
		}

		@Override
		public String getName() {
			return "silver:util:cmdargs:endCmdArgs";
		}

		@Override
		public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return NCmdArgs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::CmdArgs ::= l::[String] ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PendCmdArgs.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PendCmdArgs.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PendCmdArgs.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PendCmdArgs> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {
		public Factory() { }

		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; only children[0] is used, as l.
			return new PendCmdArgs(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// A one-argument function type, [String] to CmdArgs, with no named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() {
			return "silver:util:cmdargs:endCmdArgs";
		}
	}
}
