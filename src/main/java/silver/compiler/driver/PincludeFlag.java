/*
 * Represents one search-path option at the head of a parsed command line, holding its value s and
 * the node for the rest of the line. Because the node forwards to rest, every attribute it does
 * not define comes from rest. The one it does define, searchPath, puts s in front of the rest's
 * searchPath, so the options appear in the order they were given. That rule lives in a static
 * table filled only when initProductionAttributeDefinitions runs. The Prodleton checks type, child
 * count and annotations before rebuilding a node from an AST, and the Factory builds one directly
 * from an argument array.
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
 * Production silver:compiler:driver:includeFlag
 * top::CmdArgs ::= s::String rest::CmdArgs
 *
 * The option -I s in front of the rest of the line: s comes first in searchPath, before the
 * values of later -I options, and everything else is the rest's.
 */
public final class PincludeFlag extends silver.util.cmdargs.NCmdArgs {
	/**
	 * These child positions are shared by getChild, getChildLazy, the decorated-context lookups
	 * and the child index reported by reify.
	 */
	public static final int i_s = 0;
	public static final int i_rest = 1;
	/**
	 * One entry per child. The String child s has no nonterminal, so its slot is null.
	 */
	public static final String[] childTypes = new String[] {null, "silver:util:cmdargs:CmdArgs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_includeFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the synthesized-attribute numbers of CmdArgs; only the searchPath slot is filled
	 * by this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by i_s and i_rest.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the number of inherited attributes on the nonterminal; nothing in this class writes
	 * to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_rest] = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	}

	/**
	 * Each child field holds a thunk or plain value until its getter demands it, and the demanded
	 * value from then on.
	 */
	private Object child_s;
	private Object child_rest;

	public PincludeFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
		super(isUniqueInvocation);
		this.child_s = c_s;
		this.child_rest = c_rest;
	}
	public PincludeFlag(final NOriginInfo origin, final Object c_s, final Object c_rest) {
		// The shorter constructors all end at the full one. A node made as PincludeFlag(s, rest)
		// gets isUniqueInvocation false.
		this(origin, false, c_s, c_rest);
	}
	public PincludeFlag(final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
		this(null, isUniqueInvocation, c_s, c_rest);
	}
	public PincludeFlag(final Object c_s, final Object c_rest) {
		this((NOriginInfo) null, c_s, c_rest);
	}

	public final StringCatter getChild_s() {
		// The cast comes after the demand, so a child that is not a StringCatter fails here with a
		// ClassCastException.
		final StringCatter result = (StringCatter) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	public final silver.util.cmdargs.NCmdArgs getChild_rest() {
		final silver.util.cmdargs.NCmdArgs result = (silver.util.cmdargs.NCmdArgs) Util.demand(this.child_rest);
		this.child_rest = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Any other index gives null.
			case i_s: return getChild_s();
			case i_rest: return getChild_rest();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field untouched, which may be a thunk not yet demanded.
			case i_s: return child_s;
			case i_rest: return child_rest;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a declaration site, so null is given for every index.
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
		// Nonterminal children are taken back undecorated from the context; the others are reused as
		// they are.
		return new PincludeFlag(context.childAsIsLazy(i_s), context.childUndecoratedLazy(i_rest));
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Every other attribute is the rest of the line's.
		return (Node) context.childAsIs(i_rest);
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		// The table is handed back as built; this class adds no inherited attribute for the
		// forward.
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
		return "silver:compiler:driver:includeFlag";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Demands s and checks that its runtime type unifies with String. A failed unification
			// becomes an internal error, which is then wrapped with the child's name.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:driver:includeFlag'", e);
		}
		try {
			// Applies the same check to rest against CmdArgs, demanding the rest node too.
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:includeFlag'", e);
		}
		// Once both children pass, the type returned is always CmdArgs.
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	static void initProductionAttributeDefinitions() {
		// This is the production's only rule, and it is absent until this method is called, so the
		// method must run before searchPath is demanded on any includeFlag node.
		synthesizedAttributes[Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the cell from the child and the forward's searchPath in their lazy forms.
				// For includeFlag("x", includeFlag("y", r)) the list is "x", then "y", then r's
				// searchPath.
				return new ConsCell(context.childAsIsLazy(i_s), context.forward().contextSynthesizedLazy(Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs));
			}
		};
	}

	public static final RTTIManager.Prodleton<PincludeFlag> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PincludeFlag> {
		public Prodleton() { }

		@Override
		public PincludeFlag reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only when assertions are on; the name comparison below is
			// independent of it.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// Unification may bind type variables in resultType; a failure means the caller wanted
			// a type other than CmdArgs.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:includeFlag AST.");
			}
			// Only two children, s and rest, are accepted.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:driver:includeFlag expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// No annotations are declared, so any annotation name given is an error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:includeFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			try {
				// Each child is reified against its own declared type. A failure is rethrown with
				// the production name, the child's name, the child count and the child's index.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:includeFlag", "s", 2, 0, e);
			}
			Object c_rest = null;
			try {
				c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:includeFlag", "rest", 2, 1, e);
			}
			return new PincludeFlag(c_s, c_rest);
		}

		@Override
		public PincludeFlag constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read in order, s then rest; the annotation array is not read.
			final Object c_s = children[counter];
			counter++;
			final Object c_rest = children[counter];
			counter++;
			counter = 0;
			return new PincludeFlag(c_s, c_rest);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:includeFlag";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() {
			// Ties the production to the CmdArgs nonterminal's descriptor.
			return silver.util.cmdargs.NCmdArgs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::CmdArgs ::= s::String rest::CmdArgs ";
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
			return PincludeFlag.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PincludeFlag.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PincludeFlag.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PincludeFlag> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.util.cmdargs.NCmdArgs> {
		public Factory() { }

		@Override
		public final silver.util.cmdargs.NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes children[0] as s and children[1] as rest without checking their types.
			return new PincludeFlag(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Encodes String -> CmdArgs -> CmdArgs as a two-argument function type applied to each
			// argument type in turn, then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:includeFlag";
		}
	}
}
