/*
 * A random generator built from a function from RandomToken to a Pair of a value and a RandomToken
 * is represented by this production. The node only stores f lazily. Because no attribute is
 * defined, initProductionAttributeDefinitions installs nothing and the static tables keep empty
 * entries. getType checks f's type and returns RandomGen of the element type. Prodleton reifies
 * nodes from an AST after checking the result type, child count and annotations, and Factory
 * builds one from a function value.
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
 * Production silver:core:stateRandomGen
 * top::RandomGen<a> ::= f::(Pair<a RandomToken> ::= RandomToken)
 *
 * A generator given as a function from the random token to draw from to the pair of the value
 * drawn and the token to draw from next. RandomGen has no attributes: running a generator is
 * calling f, which the Functor, Apply, Applicative and Bind instances of RandomGen do on the
 * generators they combine.
 */
public final class PstateRandomGen extends NRandomGen {
	/**
	 * Index of the only child; the getChild and getChildLazy switches use it as their case label.
	 */
	public static final int i_f = 0;
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_stateRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by all nodes of this production and sized from NRandomGen's counts;
	 * nothing is stored in them, so a lookup returns null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_f;

	/**
	 * Every other constructor ends here, supplying false for isUniqueInvocation and null for
	 * origin when omitted.
	 */
	public PstateRandomGen(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f) {
		super(isUniqueInvocation);
		this.child_f = c_f;
	}
	public PstateRandomGen(final NOriginInfo origin, final Object c_f) {
		this(origin, false, c_f);
	}
	public PstateRandomGen(final boolean isUniqueInvocation, final Object c_f) {
		this(null, isUniqueInvocation, c_f);
	}
	public PstateRandomGen(final Object c_f) {
		this((NOriginInfo) null, c_f);
	}

	/**
	 * Forces f on first use and caches the function in child_f so getType and later reads reuse
	 * it.
	 */
	public final NodeFactory<?> getChild_f() {
		final NodeFactory<?> result = (NodeFactory<?>) Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_f: return getChild_f();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_f: return child_f;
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

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:stateRandomGen erroneously claimed to forward");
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
		return "silver:core:stateRandomGen";
	}

	@Override
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			// f must map RandomToken to a Pair of a fresh variable and RandomToken; unifying that
			// shape with f's actual type binds the variable, and any mismatch is rethrown naming
			// child f.
			if(!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), new BaseTypeRep("silver:core:RandomToken"))), Reflection.getType(getChild_f()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'f' of production 'silver:core:stateRandomGen'", e);
		}
		// The same variable carries the binding, so an f producing Pair of Integer and RandomToken
		// gives RandomGen of Integer.
		return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		// RandomGen has no attributes and this production no locals, so there is nothing to
		// install.
	}

	public static final RTTIManager.Prodleton<PstateRandomGen> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PstateRandomGen> {
		public Prodleton() { }

		@Override
		public PstateRandomGen reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assertion runs only when the JVM has assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_a);
			// Unifying the requested type with RandomGen of a fresh variable binds a before
			// reifying the child, so f is reified at the element type the caller expects.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:stateRandomGen AST.");
			}
			// Exactly one child AST is accepted; any other count is rejected before reification.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:stateRandomGen expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The production has no annotations, so the AST must carry none.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:stateRandomGen expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_f = null;
			try {
				// Reifies f against its expected function type; a failure is rethrown naming the
				// production, child f, the child count 1 and index 0.
				c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), new BaseTypeRep("silver:core:RandomToken"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:stateRandomGen", "f", 1, 0, e);
			}
			return new PstateRandomGen(c_f);
		}

		@Override
		public PstateRandomGen constructDirect(final Object[] children, final Object[] annos) {
			// Reads only children[0] and ignores annos; resetting the counter leaves it as it
			// started.
			int counter = 0;
			final Object c_f = children[counter];
			counter++;
			counter = 0;
			return new PstateRandomGen(c_f);
		}

		@Override
		public String getName() {
			return "silver:core:stateRandomGen";
		}

		@Override
		public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
			return NRandomGen.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::RandomGen<a> ::= f::(Pair<a RandomToken> ::= RandomToken) ";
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
			return PstateRandomGen.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PstateRandomGen.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PstateRandomGen.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PstateRandomGen> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NRandomGen> factory = new Factory();

	public static final class Factory extends NodeFactory<NRandomGen> {
		public Factory() { }

		@Override
		public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PstateRandomGen(children[0]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// The factory's type is a one-argument function from f's type to RandomGen of a, with
			// both sides sharing one fresh variable.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), new BaseTypeRep("silver:core:RandomToken")))), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_a));
		}

		@Override
		public final String toString() {
			return "silver:core:stateRandomGen";
		}
	}
}
