/*
 * Defines the namedAST production, which pairs a name string with an AST value. The string child
 * is plain data and the AST child is a nonterminal. That is why only the AST child gets an
 * inherited-attribute table and only it is undecorated through the context. Instances come from
 * the constructors, from the Factory, or from the Prodleton's reify, which checks type, arity and
 * annotations and then reifies each child at its declared type. getType checks both children's
 * runtime types and reports which one did not match.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production silver:core:namedAST
 * top::NamedAST ::= n::String v::AST
 *
 * One annotation of a reflected node: its full name and the AST of its value.
 */
public final class PnamedAST extends NNamedAST {
	/**
	 * Child indices in the order n then v; reify, constructDirect and the Factory all follow this
	 * order.
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;
	/**
	 * The String child has no nonterminal name, so its slot is null; v names AST, whose
	 * inherited-attribute table is sized from NAST.
	 */
	public static final String[] childTypes = new String[] {null, "silver:core:AST"};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_namedAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations land here by attribute id; none are set within this file.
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

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_v] = new Lazy[NAST.num_inh_attrs];
	}

	/**
	 * Both fields start as thunks and are replaced by their values on first demand.
	 */
	private Object child_n;
	private Object child_v;

	public PnamedAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
		super(isUniqueInvocation);
		this.child_n = c_n;
		this.child_v = c_v;
	}
	public PnamedAST(final NOriginInfo origin, final Object c_n, final Object c_v) {
		this(origin, false, c_n, c_v);
	}
	public PnamedAST(final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
		this(null, isUniqueInvocation, c_n, c_v);
	}
	public PnamedAST(final Object c_n, final Object c_v) {
		this((NOriginInfo) null, c_n, c_v);
	}

	/**
	 * The cast throws ClassCastException if n was built from something other than a StringCatter.
	 */
	public final StringCatter getChild_n() {
		final StringCatter result = (StringCatter) Util.demand(this.child_n);
		this.child_n = result;
		return result;
	}
	/**
	 * Demands v and keeps the result in the field, so getChildLazy then returns the value rather
	 * than the thunk.
	 */
	public final NAST getChild_v() {
		final NAST result = (NAST) Util.demand(this.child_v);
		this.child_v = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_n: return getChild_n();
			case i_v: return getChild_v();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_n: return child_n;
			case i_v: return child_v;
			default: return null;
		}
	}

	/**
	 * Neither child has a decoration site, so every index yields null.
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Nonterminal children are taken back undecorated from the context; the others, and the
		// annotations, are reused as they are.
		return new PnamedAST(this.child_n, context.childUndecoratedLazy(i_v));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:namedAST erroneously claimed to forward");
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
		return "silver:core:namedAST";
	}

	/**
	 * Each child is checked in its own try, so the TraceException names the child that failed;
	 * both children are demanded. The expected types have no variables, so a match only confirms
	 * that n is a String and v an AST, and the result is always NamedAST.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:core:namedAST'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:AST"), Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:core:namedAST'", e);
		}
		return new BaseTypeRep("silver:core:NamedAST");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on NamedAST; reflect and rewrite install their equations here.
	}

	public static final RTTIManager.Prodleton<PnamedAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnamedAST> {
		public Prodleton() { }

		@Override
		public PnamedAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:NamedAST");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:namedAST AST.");
			}
			// Exactly two child ASTs are required, taken by position as n and then v.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:core:namedAST expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:namedAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_n = null;
			try {
				// Reified at String; a failure is reported as child n, index 0 of 2.
				c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:namedAST", "n", 2, 0, e);
			}
			Object c_v = null;
			try {
				// Reified at AST; a failure is reported as child v, index 1 of 2.
				c_v = Reflection.reify(rules, new BaseTypeRep("silver:core:AST"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:namedAST", "v", 2, 1, e);
			}
			return new PnamedAST(c_n, c_v);
		}

		@Override
		public PnamedAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_n = children[counter];
			counter++;
			final Object c_v = children[counter];
			counter++;
			counter = 0;
			return new PnamedAST(c_n, c_v);
		}

		@Override
		public String getName() {
			return "silver:core:namedAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NNamedAST> getNonterminalton() {
			return NNamedAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NamedAST ::= n::String v::AST ";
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
			return PnamedAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PnamedAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnamedAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnamedAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NNamedAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NNamedAST> {
		public Factory() { }

		@Override
		public final NNamedAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] must be the name and children[1] the AST; neither is forced here.
			return new PnamedAST(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Two-argument function type String -> AST -> NamedAST with no named parameters; it
			// has no variables, so every call builds the same shape.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:NamedAST"));
		}

		@Override
		public final String toString() {
			return "silver:core:namedAST";
		}
	}
}
