/*
 * Represents one link of a Defs list: a single Def h followed by the remaining Defs t. Six
 * separate synthesized lists are defined here: typeList, valueList, attrList, instList,
 * prodOccursList and prodDclList. Each joins the head's list of that kind with the tail's list of
 * the same kind through the list Semigroup append, so each kind is gathered by recursion down t
 * and never mixed with the others. The remaining members give the runtime per-index attribute
 * tables, cached lazy children, a child type check, reflective reconstruction from an AST and
 * generic construction.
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
 * Production consDefs (top::Defs ::= h::Def t::Defs). Each list is the head's list followed by
 * the tail's, so definitions keep the order they were given in.
 */
public final class PconsDefs extends NDefs {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;

	/**
	 * Entry i is the declared type of child i; Prodleton.getChildTypes returns this array itself,
	 * so it must stay in h, t order.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:Def", "silver:compiler:definition:env:Defs"};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consDefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per synthesized attribute of Defs, indexed by Init keys. Only the six list slots
	 * are filled by initProductionAttributeDefinitions; any other slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_h] = new Lazy[NDef.num_inh_attrs];
		// h takes Def's inherited attribute count and t takes Defs'; mixing the two would give an
		// array of the wrong size.
		childInheritedAttributes[i_t] = new Lazy[NDefs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * hasForward returns false, so nothing here fills this table; it is only returned by
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDefs.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_h;
	private Object child_t;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PconsDefs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		// All four constructors end here; the shorter ones default isUniqueInvocation to false and
		// origin to null.
		super(isUniqueInvocation);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsDefs(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}
	public PconsDefs(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}
	public PconsDefs(final Object c_h, final Object c_t) {
		this((NOriginInfo) null, c_h, c_t);
	}

	public final NDef getChild_h() {
		// Demands the head once and caches it; a value that is not a Def makes the cast throw
		// ClassCastException.
		final NDef result = (NDef) Util.demand(child_h);
		child_h = result;
		return result;
	}

	public final NDefs getChild_t() {
		// After the first call child_t holds the demanded Defs, so getChildLazy then returns the
		// value rather than a thunk.
		final NDefs result = (NDefs) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is h and 1 is t; any other index gives null instead of throwing.
		switch (index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw fields unforced, so a caller may receive a thunk that has not yet been
		// evaluated.
		switch (index) {
		case 0: return child_h;
		case 1: return child_t;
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
		// index is an Init key for a Defs synthesized attribute; an index past num_syn_attrs
		// throws ArrayIndexOutOfBoundsException.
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
	 * Builds the result with the two-argument constructor, so the rebuilt node is never a unique
	 * invocation.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PconsDefs(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward returns false, so this throws on every call.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:consDefs erroneously claimed to forward");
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
		return "silver:compiler:definition:env:consDefs";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// getChild_h forces and caches the head, so getType evaluates both children. A
			// SilverException from that is reported as a TraceException naming child 'h'.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Def"), Reflection.getType(getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:env:consDefs'", e);
		}
		try {
			// Runs only after the head has passed, so the tail is never forced when the head is
			// wrong.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Defs"), Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:env:consDefs'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:Defs");
	}

	/**
	 * Fills the six list slots of synthesizedAttributes. Until it runs they hold null, and
	 * getSynthesized returns null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// typeList = head's typeList appended with tail's typeList. The append member comes from
		// the Semigroup instance built over the list Alt instance and is invoked as a two-argument
		// function on an argument array. Both arguments are lazies, not values. The head is read
		// with the Def key and the tail with the Defs key; swapping them would read the wrong
		// slot. Example: head [x], tail [y, z] gives [x, y, z].
		synthesizedAttributes[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs)}, null);
			}
		};
		// Same pattern for valueList; only the two Init keys differ. A head with an empty
		// valueList leaves the tail's list as the result.
		synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs)}, null);
			}
		};
		// attrList follows the same head-then-tail append, again with a Def key for the head and a
		// Defs key for the tail.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs)}, null);
			}
		};
		// instList is gathered the same way. For example, head [i1] and tail [i2] give [i1, i2].
		synthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs)}, null);
			}
		};
		// prodOccursList uses the same append. A fresh instance pair is built on every evaluation
		// rather than shared between the six equations.
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs)}, null);
			}
		};
		// prodDclList completes the six lists; each equation reads only its own attribute from
		// both children, so lists of different kinds never mix.
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs)}, null);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsDefs> {
		@Override
		public PconsDefs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert runs only with assertions enabled. The checks below always run and throw
			// SilverError before any child is reified.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Defs");
			// The caller's expected type must unify with Defs; otherwise the AST names this
			// production where another type was wanted.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:consDefs AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:consDefs expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// No annotations are declared, so only an empty annotationNames array passes.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:consDefs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_h;
			Object c_t;
			try {
				// The head is reified first. A failure becomes a ChildReifyTraceException with the
				// production name, child name "h", child count 2 and index 0, and the tail is then
				// not attempted.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Def"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consDefs", "h", 2, 0, e);
			}
			try {
				// The tail is reified against Defs, so a nested consDefs AST re-enters this reify
				// through Reflection.
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Defs"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consDefs", "t", 2, 1, e);
			}
			// Uses the plain constructor, so reified nodes have a null origin and are not unique
			// invocations.
			return new PconsDefs(c_h, c_t);
		}

		@Override
		public PconsDefs constructDirect(final Object[] children, final Object[] annos) {
			// Annotations are ignored; children must hold at least two entries, h first.
			return new PconsDefs(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:consDefs";
		}

		@Override
		public RTTIManager.Nonterminalton<NDefs> getNonterminalton() {
			return NDefs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Defs ::= h::Def t::Defs ";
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
	public RTTIManager.Prodleton<PconsDefs> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PconsDefs> prodleton = new Prodleton();

	public static final common.NodeFactory<NDefs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDefs> {
		@Override
		public final NDefs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; children[0] becomes h and children[1] becomes
			// t, and both are stored unforced.
			return new PconsDefs(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type Def -> Defs -> Defs: a two-argument function constructor applied to
			// each child type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:Def")), new BaseTypeRep("silver:compiler:definition:env:Defs")), new BaseTypeRep("silver:compiler:definition:env:Defs"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:consDefs";
		}
	}
}
