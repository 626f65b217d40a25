/*
 * Defines the option production of Flag: a flag whose one parameter is the word right after its
 * name. That parameter is handed to a constructor function ctor, together with the reading of the
 * words after it. Three synthesized equations, installed by initProductionAttributeDefinitions,
 * read the inherited flagInput and flagOriginal: flagOutput drops one word, flagModified calls
 * ctor, and flagArity is 1. The production never forwards and has no nonterminal children. The
 * nested Prodleton and Factory build it from a reified AST, from raw children, or through a
 * NodeFactory.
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
 * Production silver:util:cmdargs:option
 * top::Flag ::= ctor::(CmdArgs ::= String CmdArgs)
 *
 * A flag that takes one parameter, the word after it: the words after that one are left, and
 * ctor gets the parameter and what the left words read as.
 */
public final class Poption extends NFlag {
	/**
	 * Index of the single child, the ctor function; the tables below are static, shared by every
	 * instance, and sized from Init or from the attribute counts of NFlag.
	 */
	public static final int i_ctor = 0;
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_option;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_ctor;

	/**
	 * The other constructors all delegate here, with isUniqueInvocation defaulting to false; the
	 * child is stored unevaluated until getChild_ctor demands it.
	 */
	public Poption(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ctor) {
		super(isUniqueInvocation);
		this.child_ctor = c_ctor;
	}
	public Poption(final NOriginInfo origin, final Object c_ctor) {
		this(origin, false, c_ctor);
	}
	public Poption(final boolean isUniqueInvocation, final Object c_ctor) {
		this(null, isUniqueInvocation, c_ctor);
	}
	public Poption(final Object c_ctor) {
		this((NOriginInfo) null, c_ctor);
	}

	public final NodeFactory<NCmdArgs> getChild_ctor() {
		// The cast is unchecked, so a child that is not a NodeFactory fails only when it is
		// demanded; the forced value then replaces the thunk.
		final NodeFactory<NCmdArgs> result = (NodeFactory<NCmdArgs>) Util.demand(this.child_ctor);
		this.child_ctor = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_ctor: return getChild_ctor();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_ctor: return child_ctor;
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
	 * Because hasForward is false, evalForward is not expected to run, and it throws if it ever
	 * does.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:util:cmdargs:option erroneously claimed to forward");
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
		return "silver:util:cmdargs:option";
	}

	@Override
	public final TypeRep getType() {
		try {
			// The expected type is String -> CmdArgs -> CmdArgs; unifying it with the actual type
			// of ctor checks the child before the Flag type is returned.
			if(!TypeRep.unify(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), Reflection.getType(getChild_ctor()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// A failed unification, or any other SilverException raised while finding ctor's type,
			// is rethrown naming both the child and the production.
			throw new TraceException("While constructing type of child 'ctor' of production 'silver:util:cmdargs:option'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:Flag");
	}

	static void initProductionAttributeDefinitions() {
		// flagOutput drops exactly the parameter word: for flagInput [out, main] it is [main].
		// interpretCmdArgs checks flagArity before it demands the result, so flagInput holds at
		// least one word when the result is used.
		synthesizedAttributes[Init.silver_util_cmdargs_flagOutput__ON__silver_util_cmdargs_Flag] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.core.Ptail.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_util_cmdargs_flagInput__ON__silver_util_cmdargs_Flag));
			}
		};
		// The parameter is the first word of flagInput; the reading of the rest arrives as flagOriginal.
		synthesizedAttributes[Init.silver_util_cmdargs_flagModified__ON__silver_util_cmdargs_Flag] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The parameter is passed as a thunk, so head is applied to flagInput only if ctor
				// uses it; flagOriginal is passed lazily as well, and no annotations are given.
				return ((NodeFactory<NCmdArgs>) context.childAsIs(i_ctor)).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.core.Phead.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_util_cmdargs_flagInput__ON__silver_util_cmdargs_Flag));
					}
				}), context.contextInheritedLazy(Init.silver_util_cmdargs_flagOriginal__ON__silver_util_cmdargs_Flag)}, null);
			}
		};
		synthesizedAttributes[Init.silver_util_cmdargs_flagArity__ON__silver_util_cmdargs_Flag] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This matches the single word that flagOutput drops; interpretCmdArgs compares it
				// with the number of words after the flag name.
				return Integer.valueOf(1);
			}
		};
	}

	public static final RTTIManager.Prodleton<Poption> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Poption> {
		public Prodleton() { }

		@Override
		public Poption reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The checks run in a fixed order: first the result type, then the child count, then
			// the annotation names, which must be empty; each mismatch throws a SilverError.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:Flag");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:option AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:util:cmdargs:option expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:util:cmdargs:option expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ctor = null;
			try {
				// The child AST is reified at the function type String -> CmdArgs -> CmdArgs; a
				// failure is rethrown naming the production and the child ctor.
				c_ctor = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:util:cmdargs:option", "ctor", 1, 0, e);
			}
			return new Poption(c_ctor);
		}

		@Override
		public Poption constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] is read; annos is not consulted, since the production declares no
			// annotations.
			int counter = 0;
			final Object c_ctor = children[counter];
			counter++;
			counter = 0;
			return new Poption(c_ctor);
		}

		@Override
		public String getName() {
			return "silver:util:cmdargs:option";
		}

		@Override
		public RTTIManager.Nonterminalton<NFlag> getNonterminalton() {
			return NFlag.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Flag ::= ctor::(CmdArgs ::= String CmdArgs) ";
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
			return Poption.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Poption.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Poption.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Poption> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NFlag> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlag> {
		public Factory() { }

		@Override
		public final NFlag invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The node is built from children[0] alone.
			return new Poption(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// A one-argument function from the ctor type String -> CmdArgs -> CmdArgs to Flag.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:util:cmdargs:Flag"));
		}

		@Override
		public final String toString() {
			return "silver:util:cmdargs:option";
		}
	}
}
