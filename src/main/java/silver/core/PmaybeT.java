/*
 * Defines the MaybeT production, a node with one child: a computation in some inner monad whose
 * result is a Maybe. The per-production tables are static, so an equation set once by
 * initProductionAttributeDefinitions serves every node. The only equation registered is run, which
 * hands back the child untouched. Nodes are built in three ways: by the constructors, by the
 * Factory from an argument array, or by the Prodleton when reflection turns an AST back into a
 * value. The Prodleton's reify checks the type, the child count and the annotations before it
 * builds anything. getType recomputes the node's full type from the child's runtime type by
 * unification.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production silver:core:maybeT
 * top::MaybeT<m a> ::= m::m<Maybe<a>>
 *
 * Wraps a computation in the inner monad that yields a Maybe. run gives it back as it is.
 */
public final class PmaybeT extends NMaybeT {
	/**
	 * Index of the only child, used by getChild, getChildLazy and the run equation.
	 */
	public static final int i_m = 0;
	/**
	 * One entry per child; null because the child is not of a named nonterminal type, so no
	 * inherited-attribute table is set up for it.
	 */
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_maybeT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by attribute ids from Init, such as the run attribute's slot; slots with no equation
	 * stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, left null since the child gets no inherited attributes from this
	 * production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds an unevaluated thunk until getChild_m has run once, and the demanded value after that.
	 */
	private Object child_m;

	/**
	 * Every other constructor ends here, supplying null for origin and false for
	 * isUniqueInvocation where the caller gives none.
	 */
	public PmaybeT(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_m) {
		super(isUniqueInvocation);
		this.child_m = c_m;
	}
	public PmaybeT(final NOriginInfo origin, final Object c_m) {
		this(origin, false, c_m);
	}
	public PmaybeT(final boolean isUniqueInvocation, final Object c_m) {
		this(null, isUniqueInvocation, c_m);
	}
	public PmaybeT(final Object c_m) {
		this((NOriginInfo) null, c_m);
	}

	/**
	 * Demands the child and overwrites the field with the result, so a successful demand is never
	 * repeated and getChildLazy afterwards sees the value.
	 */
	public final Object getChild_m() {
		final Object result = (Object) Util.demand(this.child_m);
		this.child_m = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_m: return getChild_m();
			// Any index other than i_m yields null rather than an error.
			default: return null;
		}
	}

	/**
	 * Returns the field as stored, without forcing it: a thunk before the first getChild_m call,
	 * the value after.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_m: return child_m;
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

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward is always false, so a caller that checks it first never gets here.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:maybeT erroneously claimed to forward");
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
		return "silver:core:maybeT";
	}

	/**
	 * Unifies the expected child type m<Maybe<a>> with the child's runtime type, which binds the
	 * fresh variables m and a, then builds MaybeT<m, a> from those same variables. For a child
	 * typed M<Maybe<Integer>>, m becomes M and a becomes Integer, giving MaybeT<M, Integer>.
	 * Computing the type forces the child.
	 */
	@Override
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_m = new VarTypeRep();
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			if(!TypeRep.unify(new AppTypeRep(freshTypeVar_m, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a)), Reflection.getType(getChild_m()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// Any SilverException from getting or unifying the child's type is rethrown with a
			// note naming child m.
			throw new TraceException("While constructing type of child 'm' of production 'silver:core:maybeT'", e);
		}
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a);
	}

	/**
	 * Writes into the shared static table, so this runs once for the production and not once per
	 * node. It must run before run is demanded on any node, or that slot is still null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_run__ON__silver_core_MaybeT] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child is taken as stored, with no decoration, so run yields exactly the
				// computation the node was built with.
				return context.childAsIs(i_m);
			}
		};
	}

	public static final RTTIManager.Prodleton<PmaybeT> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PmaybeT> {
		public Prodleton() { }

		@Override
		public PmaybeT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_m = new VarTypeRep();
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:maybeT AST.");
			}
			// Checked after the type, so a wrong-production error is reported before a child-count
			// error.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:maybeT expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// maybeT takes no annotations, so only an empty name array passes.
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:maybeT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_m = null;
			try {
				c_m = Reflection.reify(rules, new AppTypeRep(freshTypeVar_m, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a)), childASTs[0]);
			} catch(final SilverException e) {
				// The arguments name the production, the child, the child count and this child's
				// index, so the trace shows which child failed.
				throw new ChildReifyTraceException("silver:core:maybeT", "m", 1, 0, e);
			}
			return new PmaybeT(c_m);
		}

		@Override
		public PmaybeT constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_m = children[counter];
			counter++;
			counter = 0;
			return new PmaybeT(c_m);
		}

		@Override
		public String getName() {
			return "silver:core:maybeT";
		}

		@Override
		public RTTIManager.Nonterminalton<NMaybeT> getNonterminalton() {
			return NMaybeT.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::MaybeT<m a> ::= m::m<Maybe<a>> ";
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
			return PmaybeT.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PmaybeT.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PmaybeT.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PmaybeT> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NMaybeT> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybeT> {
		public Factory() { }

		@Override
		public final NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is read; originCtx and annotations are not used.
			return new PmaybeT(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// Fresh variables on each call keep separate uses of the factory from sharing
			// bindings. The result is the one-argument function type m<Maybe<a>> -> MaybeT<m, a>.
			final VarTypeRep freshTypeVar_m = new VarTypeRep();
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(freshTypeVar_m, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a));
		}

		@Override
		public final String toString() {
			return "silver:core:maybeT";
		}
	}
}
