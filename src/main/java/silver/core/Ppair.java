/*
 * Represents a pair as a tree node with two lazily held children. Each getter forces its child
 * once and stores the result. The node never forwards, and its only behaviour is the fst and snd
 * equations that initProductionAttributeDefinitions installs, which return the children as stored.
 * getType forces both children to derive Pair<a b> from their runtime types. Prodleton rebuilds a
 * pair from an AST after checking its type, child count and annotations, while Factory and
 * constructDirect build one straight from positional children.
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
 * Production silver:core:pair
 * top::Pair<a b> ::= f::a s::b
 *
 * The only production of Pair. fst and snd give the children as they are.
 */
public final class Ppair extends NPair {
	/**
	 * fst reads the child at i_f and snd reads the child at i_s.
	 */
	public static final int i_f = 0;
	public static final int i_s = 1;
	/**
	 * One entry per child, both null.
	 */
	public static final String[] childTypes = new String[] {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_pair;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * initProductionAttributeDefinitions fills the fst and snd slots; every other slot stays null.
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
	 * Each field holds a lazy value until its getter replaces it with the forced result.
	 */
	private Object child_f;
	private Object child_s;

	/**
	 * Every other constructor ends here. The two-argument one passes origin as null and
	 * isUniqueInvocation as false.
	 */
	public Ppair(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f, final Object c_s) {
		super(isUniqueInvocation);
		this.child_f = c_f;
		this.child_s = c_s;
	}
	public Ppair(final NOriginInfo origin, final Object c_f, final Object c_s) {
		this(origin, false, c_f, c_s);
	}
	public Ppair(final boolean isUniqueInvocation, final Object c_f, final Object c_s) {
		this(null, isUniqueInvocation, c_f, c_s);
	}
	public Ppair(final Object c_f, final Object c_s) {
		this((NOriginInfo) null, c_f, c_s);
	}

	public final Object getChild_f() {
		// Forced once; the result replaces the lazy value so later reads do not demand it again.
		final Object result = (Object) Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	public final Object getChild_s() {
		final Object result = (Object) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_f: return getChild_f();
			case i_s: return getChild_s();
			// Any index other than 0 or 1 gives null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_f: return child_f;
			case i_s: return child_s;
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
		// Because this returns false, evalForward is not expected to run, and it fails with an
		// internal error if it does.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:pair erroneously claimed to forward");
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
		return "silver:core:pair";
	}

	@Override
	public final TypeRep getType() {
		// a and b are fresh for each call, and each is unified with one child's runtime type, so
		// the returned Pair<a b> carries both children's actual types. Both children are forced,
		// so getType fails if computing either child fails.
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		final VarTypeRep freshTypeVar_b = new VarTypeRep();
		try {
			if(!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_f()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// The failure is rethrown as a TraceException naming the child, so the user can tell
			// which half went wrong.
			throw new TraceException("While constructing type of child 'f' of production 'silver:core:pair'", e);
		}
		try {
			if(!TypeRep.unify(freshTypeVar_b, Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:pair'", e);
		}
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b);
	}

	static void initProductionAttributeDefinitions() {
		// Init supplies the slot numbers. Until this runs, getSynthesized returns null for fst and
		// snd, because the array starts empty.
		synthesizedAttributes[Init.silver_core_fst__ON__silver_core_Pair] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIs gives child f as stored, without decorating it. For pair(1, 2), fst is
				// 1.
				return context.childAsIs(i_f);
			}
		};
		synthesizedAttributes[Init.silver_core_snd__ON__silver_core_Pair] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// For pair(1, 2), snd is 2, again taken as stored.
				return context.childAsIs(i_s);
			}
		};
	}

	public static final RTTIManager.Prodleton<Ppair> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Ppair> {
		public Prodleton() { }

		@Override
		public Ppair reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			// Unifying resultType with Pair<a b> binds a and b to the requested element types, so
			// the children below are reified against them. Asking for Pair<Integer String> reifies
			// child 0 as Integer and child 1 as String.
			final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pair AST.");
			}
			// Exactly two child ASTs are accepted.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:core:pair expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Any annotation name makes the comparison with the empty array fail.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:pair expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_f = null;
			try {
				c_f = Reflection.reify(rules, freshTypeVar_a, childASTs[0]);
			} catch(final SilverException e) {
				// The report carries the production, the child name, the child count 2 and the
				// index, here 0.
				throw new ChildReifyTraceException("silver:core:pair", "f", 2, 0, e);
			}
			Object c_s = null;
			try {
				c_s = Reflection.reify(rules, freshTypeVar_b, childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:pair", "s", 2, 1, e);
			}
			return new Ppair(c_f, c_s);
		}

		@Override
		public Ppair constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read by position; annos is not read, since the production has no
			// annotations.
			final Object c_f = children[counter];
			counter++;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			return new Ppair(c_f, c_s);
		}

		@Override
		public String getName() {
			return "silver:core:pair";
		}

		@Override
		public RTTIManager.Nonterminalton<NPair> getNonterminalton() {
			return NPair.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Pair<a b> ::= f::a s::b ";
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
			// occurs_inh is not declared in this class, so this returns the table it inherits.
			return Ppair.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Ppair.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Ppair.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Ppair> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NPair> factory = new Factory();

	public static final class Factory extends NodeFactory<NPair> {
		public Factory() { }

		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are passed unforced, in positional order.
			return new Ppair(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			// The type is a, b -> Pair<a b>. The variables are shared between argument and result
			// positions, so the argument types fix the result's types.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), freshTypeVar_a), freshTypeVar_b), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b));
		}

		@Override
		public final String toString() {
			return "silver:core:pair";
		}
	}
}
