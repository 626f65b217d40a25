/*
 * Represents one non-empty step of the driver's list of root specs: a node with a RootSpec head h
 * and a Grammars tail t. Each child is stored as passed in, which may be an unevaluated value, and
 * is forced and cached the first time a getter reads it. initProductionAttributeDefinitions fills
 * static tables indexed by attribute ids from Init, which the runtime reads through getSynthesized
 * and getChildInheritedAttributes. grammarList is built lazily from h decorated here and t's own
 * grammarList, and five inherited attributes are forwarded to both children through paired table
 * entries. The Prodleton and Factory let the runtime rebuild the node from an AST or an argument
 * array and report its type.
 */
package silver.compiler.driver.util;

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
 * Production silver:compiler:driver:util:consGrammars
 * top::Grammars ::= h::RootSpec t::Grammars
 *
 * A RootSpec followed by more: grammarList is h decorated followed by the grammarList of t, and
 * both get the inherited attributes of the list as they are.
 */
public final class PconsGrammars extends NGrammars {
	/**
	 * Child indices select the slots of childInheritedAttributes and the switch cases of the child
	 * getters, and are passed to the DecoratedNode accessors in the attribute definitions.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Declared child types in index order; Prodleton.getChildTypes hands this array out as is.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:Grammars"};
	/**
	 * The count of locals comes from Init, and every local table below is sized by it, so all of
	 * them are zero-length when it is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_consGrammars;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by synthesized-attribute ids; any slot that initProductionAttributeDefinitions does
	 * not set stays null, and getSynthesized returns that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One outer slot per child; the inner arrays are created in the static block below, before
	 * initProductionAttributeDefinitions writes into them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized but not filled here, because this production never forwards.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_h] = new Lazy[NRootSpec.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NGrammars.num_inh_attrs];
	}

	/**
	 * Holds whatever the constructor received, possibly a thunk, until a getter replaces it with
	 * the forced value so later reads skip Util.demand.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * Every constructor ends here; the shorter ones pass isUniqueInvocation false and a null
	 * origin.
	 */
	public PconsGrammars(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(isUniqueInvocation);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsGrammars(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}
	public PconsGrammars(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}
	public PconsGrammars(final Object c_h, final Object c_t) {
		this((NOriginInfo) null, c_h, c_t);
	}

	/**
	 * Forces the head, casts it to NRootSpec, which throws ClassCastException for any other type,
	 * and caches the result in child_h; getChild_t does the same for the tail with NGrammars.
	 */
	public final NRootSpec getChild_h() {
		final NRootSpec result = (NRootSpec) Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}
	public final NGrammars getChild_t() {
		final NGrammars result = (NGrammars) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	/**
	 * Forces the requested child; an index other than 0 or 1 gives null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
			default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so the result is a thunk or an already forced
	 * node depending on whether a getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_h: return child_h;
			case i_t: return child_t;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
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

	/**
	 * Returns a new node rather than this, built with a null origin and isUniqueInvocation false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Nonterminal children are taken back undecorated from the context; the others are reused as
		// they are.
		return new PconsGrammars(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
	}

	/**
	 * Because this is false, evalForward is reached only if the runtime tables disagree with it,
	 * and it always throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:consGrammars erroneously claimed to forward");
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
		return "silver:compiler:driver:util:consGrammars";
	}

	/**
	 * Checks h then t: each child's runtime type must unify with its declared type, and any
	 * SilverException, including the one thrown on a failed unification, is wrapped in a
	 * TraceException that names the child. All declared types are base types, so the result is
	 * always plain Grammars.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:RootSpec"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:driver:util:consGrammars'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:Grammars"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:driver:util:consGrammars'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:Grammars");
	}

	/**
	 * Until this runs, the synthesized and child-inherited slots it targets are null. Each entry
	 * is a Lazy evaluated against the DecoratedNode of a particular consGrammars node.
	 */
	static void initProductionAttributeDefinitions() {
		// The head is child h decorated in this context; the tail is t's grammarList taken lazily,
		// so the list is computed only as far as a reader walks it. With two roots a and b, the
		// head a is available at once, while b's entry is computed only when the tail is read.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new ConsCell(context.childDecorated(i_h), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars));
			}
		};
		// The slot written is the RootSpec id of compiledGrammars and the value read is the
		// Grammars id, because the child is a RootSpec while this node is a Grammars; the next
		// entry gives the tail the same value under the Grammars id.
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars);
			}
		};
		// The same pair of copy-down entries, one per child, repeats for grammarFlowTypes,
		// productionFlowGraphs, config and flowEnv; adding an inherited attribute to this list
		// needs both entries.
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_h][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_Grammars);
			}
		};
	}

	/**
	 * The single Prodleton that getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PconsGrammars> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PconsGrammars> {
		public Prodleton() { }

		@Override
		public PconsGrammars reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Grammars");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:consGrammars AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:driver:util:consGrammars expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// No annotations are expected, so any non-empty annotationNames array fails
			// Arrays.equals.
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:consGrammars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:RootSpec"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:consGrammars", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:Grammars"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:consGrammars", "t", 2, 1, e);
			}
			return new PconsGrammars(c_h, c_t);
		}

		@Override
		public PconsGrammars constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] as h and children[1] as t and ignores annos; an array shorter than
			// two throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			return new PconsGrammars(c_h, c_t);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:util:consGrammars";
		}

		@Override
		public RTTIManager.Nonterminalton<NGrammars> getNonterminalton() {
			return NGrammars.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Grammars ::= h::RootSpec t::Grammars ";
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
			return PconsGrammars.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PconsGrammars.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PconsGrammars.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PconsGrammars> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NGrammars> factory = new Factory();

	public static final class Factory extends NodeFactory<NGrammars> {
		public Factory() { }

		@Override
		public final NGrammars invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same order as constructDirect: children[0] is h and children[1] is t.
			return new PconsGrammars(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type RootSpec -> Grammars -> Grammars, built as a FunctionTypeRep of arity 2
			// with an empty name array, applied to each argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:driver:util:RootSpec")), new BaseTypeRep("silver:compiler:driver:util:Grammars")), new BaseTypeRep("silver:compiler:driver:util:Grammars"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:consGrammars";
		}
	}
}
