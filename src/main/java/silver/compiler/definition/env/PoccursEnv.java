/*
 * Builds an Env node that adds attribute occurrences to an existing environment. The occurs tree
 * gets one named item per OccursDclInfo in ods, put in front of e's occurs tree. The type, value,
 * attribute, instance, production-occurs and productions-for-nonterminal trees pass straight
 * through from e. Children are held as given and forced once by their getters, which store the
 * forced value back. The attribute tables are static and shared by every instance:
 * initProductionAttributeDefinitions fills the synthesized slots, and getSynthesized hands them
 * out. Prodleton rebuilds the node from a reflected AST, and Factory builds it from positional
 * arguments.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production occursEnv (top::Env ::= ods::[OccursDclInfo] e::Env): e with the given occurrences of
 * attributes on nonterminals added.
 */
public final class PoccursEnv extends NEnv {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_ods = 0;
	public static final int i_e = 1;

	/**
	 * One entry per child in index order. ods is a list, not a nonterminal, so its slot is null,
	 * and e is an Env. This stays aligned with childInheritedAttributes, where the null child gets
	 * no table.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:env:Env"};

	/**
	 * Every per-local array below is sized by this count from Init, so a local key is valid for
	 * all of them alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursEnv;
	/**
	 * Local names by local key. getNameOfLocalAttr indexes it directly, so an index at or past
	 * num_local_attrs throws.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per Env synthesized attribute, shared by all instances of this production.
	 * initProductionAttributeDefinitions fills the slots it defines, and getSynthesized returns
	 * null for the others.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NEnv.num_syn_attrs];
	/**
	 * Indexed by child. Slot i_ods stays null, so getChildInheritedAttributes(i_ods) returns null,
	 * while slot i_e gets an array sized by Env's inherited attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_e] = new Lazy[NEnv.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NEnv.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the value or a thunk until getChild_ods runs; after that it holds the forced
	 * ConsCell.
	 */
	private Object child_ods;
	private Object child_e;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PoccursEnv(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ods, final Object c_e) {
		super(isUniqueInvocation);
		this.child_ods = c_ods;
		this.child_e = c_e;
	}
	public PoccursEnv(final NOriginInfo origin, final Object c_ods, final Object c_e) {
		this(origin, false, c_ods, c_e);
	}
	public PoccursEnv(final boolean isUniqueInvocation, final Object c_ods, final Object c_e) {
		this(null, isUniqueInvocation, c_ods, c_e);
	}
	public PoccursEnv(final Object c_ods, final Object c_e) {
		this((NOriginInfo) null, c_ods, c_e);
	}

	/**
	 * Util.demand forces a thunk, and writing the result back means the thunk is evaluated once,
	 * so later calls and getChildLazy see the value. A stored value that is not a ConsCell fails
	 * here with a ClassCastException.
	 */
	public final ConsCell getChild_ods() {
		final ConsCell result = (ConsCell) Util.demand(child_ods);
		child_ods = result;
		return result;
	}

	/**
	 * Same force-and-store pattern as getChild_ods, cast to NEnv.
	 */
	public final NEnv getChild_e() {
		final NEnv result = (NEnv) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices follow i_ods and i_e; any other index yields null rather than an exception.
		switch (index) {
		case 0: return getChild_ods();
		case 1: return getChild_e();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_ods;
		case 1: return child_e;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site.
		return null;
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
	 * Index 1 is i_e, so only the Env child is undecorated from the context; ods goes into the new
	 * node as stored, forced or not.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PoccursEnv(child_ods, context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		// Always false; evalForward only throws if it is reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursEnv erroneously claimed to forward");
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
		return "silver:compiler:definition:env:occursEnv";
	}

	/**
	 * Each child is checked in its own try, so a SilverException from forcing or unifying it is
	 * rewrapped in a TraceException that names that child. Children are checked in order, so a bad
	 * ods is reported before e is ever forced.
	 */
	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// The expected type is the list constructor [] applied to OccursDclInfo, matching the
			// reify check on the same child.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), Reflection.getType(getChild_ods()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ods' of production 'silver:compiler:definition:env:occursEnv'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Env"), Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:env:occursEnv'", e);
		}
		// Reached only when both children pass; the node's type is always Env.
		return new BaseTypeRep("silver:compiler:definition:env:Env");
	}

	static void initProductionAttributeDefinitions() {
		// Each occurrence enters the occurs tree under its full name, the name of the type the
		// attribute occurs on; getOccursDcl then picks the attribute out of that type's entries.
		synthesizedAttributes[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Both arguments to PconsEnvTree are lazy: the new items come as a thunk, and e's
				// occursTree comes through childDecoratedSynthesizedLazy. Neither ods nor e is
				// touched until the tree itself is demanded.
				return PconsEnvTree.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Maps the lambda below over ods, taken as-is through childAsIsLazy because a
					// list is not decorated. The mapped list has one EnvItem per OccursDclInfo in
					// the same order, and is empty when ods is empty.
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NEnvItem>() {
						public final NEnvItem invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// The item's names are a one-element list holding the occurrence's
							// fullName, read by decorating it with this context and no inherited
							// attributes; its value is the occurrence itself. For example, an
							// occurrence whose fullName is "foo:Expr" gives an item named
							// ["foo:Expr"].
							return new PnamedEnvItem(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo); } }), ConsCell.nil); } }), Util.demandIndex(args, 0));
						}
						public final TypeRep getType() {
							// Describes the lambda as a one-argument function, with no named
							// parameters, from OccursDclInfo to EnvItem applied to OccursDclInfo.
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:env:Env.sv";
						}
					}, context.childAsIsLazy(i_ods)}, null);
				} }), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env));
			}
		};
		// Every other tree is e's, unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env);
			}
		};
	}

	/**
	 * Rebuilds this production from a reflected AST. The result type must unify with Env, there
	 * must be exactly two children and no annotations, and each child is then reified against its
	 * declared type.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PoccursEnv> {
		@Override
		public PoccursEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; otherwise the lengths are never compared.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Env");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursEnv AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:occursEnv expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// Compares against an empty array, so any annotation at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:occursEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_ods;
			Object c_e;
			try {
				// A failure here is rewrapped with the production name, the child name ods, the
				// child count 2 and index 0; the e child below uses index 1.
				c_ods = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursEnv", "ods", 2, 0, e);
			}
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Env"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursEnv", "e", 2, 1, e);
			}
			// The children are already reified values, so the getters find nothing left to force.
			return new PoccursEnv(c_ods, c_e);
		}

		@Override
		public PoccursEnv constructDirect(final Object[] children, final Object[] annos) {
			// Positional children in i_ods, i_e order; annos is ignored because the production has
			// no annotations.
			return new PoccursEnv(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:occursEnv";
		}

		@Override
		public RTTIManager.Nonterminalton<NEnv> getNonterminalton() {
			return NEnv.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Env ::= ods::[OccursDclInfo] e::Env ";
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
			// occurs_inh is not declared in this class, so this returns the field inherited from
			// NEnv.
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PoccursEnv> getProdleton() {
		return prodleton;
	}

	/**
	 * A single shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PoccursEnv> prodleton = new Prodleton();

	public static final common.NodeFactory<NEnv> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NEnv> {
		@Override
		public final NEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same argument order as the constructor; originCtx and annotations are not used.
			return new PoccursEnv(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type built inside out: the two-argument function type is applied to
			// [OccursDclInfo], then to Env, then to the result Env.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:occursEnv";
		}
	}
}
