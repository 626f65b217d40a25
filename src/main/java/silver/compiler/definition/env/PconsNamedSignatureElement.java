/*
 * Represents one cons cell of a list of named signature elements, holding a head element h and a
 * tail list t. Each child is kept as given and forced on first access through its getter, which
 * then caches the forced value. The static attribute tables are shared by every instance, and
 * initProductionAttributeDefinitions must fill synthesizedAttributes before decoration asks for
 * the elements attribute; until then getSynthesized returns null for it. Prodleton rebuilds a node
 * from a reflected AST after checking its shape, and Factory builds one straight from a children
 * array.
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
 * Production consNamedSignatureElement (top::NamedSignatureElements ::= h::NamedSignatureElement
 * t::NamedSignatureElements): an element before the others.
 */
public final class PconsNamedSignatureElement extends NNamedSignatureElements {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;

	/**
	 * Indexed by child index, so entry 0 describes h and entry 1 describes t; both children are
	 * nonterminals, so neither entry is null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:NamedSignatureElements"};

	/**
	 * Every local table below is sized by this count, so any key passed to the local getters must
	 * be below it or the array access throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consNamedSignatureElement;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the attribute numbers of NNamedSignatureElements, not by any local numbering;
	 * slots this production never defines stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElements.num_syn_attrs];
	/**
	 * One row per child, in child-index order; each row is sized by the inherited-attribute count
	 * of that child's own nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_h] = new Lazy[NNamedSignatureElement.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NNamedSignatureElements.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized for the inherited attributes of NNamedSignatureElements; this production's hasForward
	 * is false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedSignatureElements.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a thunk or, once getChild_h has run, the forced node; the declared type is
	 * Object so that both forms fit.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PconsNamedSignatureElement(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(isUniqueInvocation);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsNamedSignatureElement(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}
	public PconsNamedSignatureElement(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}
	public PconsNamedSignatureElement(final Object c_h, final Object c_t) {
		this((NOriginInfo) null, c_h, c_t);
	}

	public final NNamedSignatureElement getChild_h() {
		// Util.demand forces a thunk and passes a value through unchanged; writing the result back
		// means later calls and getChildLazy see the value and nothing is evaluated twice.
		final NNamedSignatureElement result = (NNamedSignatureElement) Util.demand(child_h);
		child_h = result;
		return result;
	}

	public final NNamedSignatureElements getChild_t() {
		// Same force-and-cache step as for h; a value of the wrong runtime type fails here with a
		// ClassCastException.
		final NNamedSignatureElements result = (NNamedSignatureElements) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		// An index outside 0..1 yields null rather than throwing; getChildLazy below behaves the
		// same way.
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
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
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PconsNamedSignatureElement(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, callers are expected not to call evalForward, which only
		// throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:consNamedSignatureElement erroneously claimed to forward");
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
		return "silver:compiler:definition:env:consNamedSignatureElement";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// Calling getChild_h forces the head, so getType can run thunks and raise their
			// errors; any SilverException from forcing or unifying is wrapped in a TraceException
			// that names child h.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), Reflection.getType(getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:env:consNamedSignatureElement'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:env:consNamedSignatureElement'", e);
		}
		// The result is always NamedSignatureElements, whatever the children are, once both checks
		// pass.
		return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
	}

	static void initProductionAttributeDefinitions() {
		// Defines the elements attribute: the head, taken undecorated and lazily, is passed to
		// silver.core.Pcons together with the tail's own elements value. For example, if the
		// tail's elements comes to [b, c], this node yields a list headed by a and followed by b
		// and c. The new origin context names this node as origin.
		synthesizedAttributes[Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_h), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsNamedSignatureElement> {
		@Override
		public PconsNamedSignatureElement reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Holds only when assertions are enabled; the checks below run every time.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
			// Fails when the caller asked for a type that does not unify with
			// NamedSignatureElements, for example when a list AST is being read back as a single
			// element.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:consNamedSignatureElement AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:consNamedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// No annotations are declared, so any annotation name at all, even one, makes this
			// throw.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:consNamedSignatureElement expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_h;
			Object c_t;
			try {
				// Each child is reified against its declared type; a failure is wrapped with the
				// production name, child name, child count 2 and this child's index.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consNamedSignatureElement", "h", 2, 0, e);
			}
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consNamedSignatureElement", "t", 2, 1, e);
			}
			// The node is built with no origin and as a non-unique invocation, through the
			// two-argument constructor.
			return new PconsNamedSignatureElement(c_h, c_t);
		}

		@Override
		public PconsNamedSignatureElement constructDirect(final Object[] children, final Object[] annos) {
			// Expects at least two entries in children, in the order h then t; annos is ignored.
			return new PconsNamedSignatureElement(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:consNamedSignatureElement";
		}

		@Override
		public RTTIManager.Nonterminalton<NNamedSignatureElements> getNonterminalton() {
			return NNamedSignatureElements.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NamedSignatureElements ::= h::NamedSignatureElement t::NamedSignatureElements ";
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
	public RTTIManager.Prodleton<PconsNamedSignatureElement> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PconsNamedSignatureElement> prodleton = new Prodleton();

	public static final common.NodeFactory<NNamedSignatureElements> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NNamedSignatureElements> {
		@Override
		public final NNamedSignatureElements invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both originCtx and annotations are ignored; only the first two children are used.
			return new PconsNamedSignatureElement(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// A curried type: a two-argument function with no named parameters, applied to
			// NamedSignatureElement and then NamedSignatureElements, with result
			// NamedSignatureElements.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:consNamedSignatureElement";
		}
	}
}
