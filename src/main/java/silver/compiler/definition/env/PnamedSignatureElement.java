/*
 * Builds one named signature element as a tree node with two children, a string n and a Type ty,
 * each held as a value or a thunk until its getter forces it and stores the result back. Every
 * attribute table is static and shared by all instances. initProductionAttributeDefinitions fills
 * two synthesized slots: elementName returns n as stored, and typerep passes the decorated ty
 * through undecoration. Prodleton rebuilds a node from an AST after checking the result type, a
 * child count of 2 and an empty annotation list. Factory builds a node from a child array and
 * reports the curried type String -> Type -> NamedSignatureElement.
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
 * Production namedSignatureElement (top::NamedSignatureElement ::= n::String ty::Type): one named
 * element of a signature and its type.
 */
public final class PnamedSignatureElement extends NNamedSignatureElement {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_n = 0;
	public static final int i_ty = 1;

	/**
	 * Index 0 is null because n holds a String, not a nonterminal; index 1 names the nonterminal
	 * of ty.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};

	/**
	 * Comes from Init and sizes every local table below; if it is zero, those tables are empty and
	 * any local lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedSignatureElement;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per synthesized attribute of the nonterminal, shared by all instances; slots not
	 * set in initProductionAttributeDefinitions stay null, so getSynthesized returns null for
	 * them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElement.num_syn_attrs];
	/**
	 * Outer length 2, one row per child; row i_n stays null, so getChildInheritedAttributes(0)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_ty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Returned by getForwardInheritedAttributes even though hasForward is false; every slot starts
	 * null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedSignatureElement.num_inh_attrs];
	/**
	 * Every entry starts false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the thunk given to the constructor or, after getChild_n has run once, the
	 * forced StringCatter.
	 */
	private Object child_n;
	private Object child_ty;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PnamedSignatureElement(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_ty) {
		// origin is accepted by every constructor but is not stored here.
		super(isUniqueInvocation);
		this.child_n = c_n;
		this.child_ty = c_ty;
	}
	public PnamedSignatureElement(final NOriginInfo origin, final Object c_n, final Object c_ty) {
		this(origin, false, c_n, c_ty);
	}
	public PnamedSignatureElement(final boolean isUniqueInvocation, final Object c_n, final Object c_ty) {
		this(null, isUniqueInvocation, c_n, c_ty);
	}
	/**
	 * The cast names the NOriginInfo overload explicitly; this form gives a null origin and
	 * isUniqueInvocation false.
	 */
	public PnamedSignatureElement(final Object c_n, final Object c_ty) {
		this((NOriginInfo) null, c_n, c_ty);
	}

	public final common.StringCatter getChild_n() {
		// Util.demand forces a thunk; the cast throws ClassCastException if the forced value is
		// not a StringCatter.
		final common.StringCatter result = (common.StringCatter) Util.demand(child_n);
		// Writing the value back means later calls, and getChildLazy, see the value and never
		// force the thunk again.
		child_n = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		// Same force-and-store as getChild_n, here giving an NType.
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_n();
		case 1: return getChild_ty();
		// Indices other than 0 and 1 give null rather than an exception.
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_n;
		case 1: return child_ty;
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
		// Must agree with childTypes, the getChild switch and the count of 2 checked in
		// Prodleton.reify.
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
		// key is a child index: 1 gives the table for ty, 0 gives null, and anything else throws
		// ArrayIndexOutOfBoundsException.
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PnamedSignatureElement(child_n, context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		// False, so no forward is taken; evalForward throws an internal error if it is ever
		// reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:namedSignatureElement erroneously claimed to forward");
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
		return "silver:compiler:definition:env:namedSignatureElement";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// Forcing n inside the try means a failure while evaluating the child is also
			// rewrapped, with a message naming child 'n'.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:env:namedSignatureElement'", e);
		}
		try {
			// Same check for ty against the Type nonterminal; a failure is reported as child 'ty'.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:namedSignatureElement'", e);
		}
		// Reached only once both children check out; the result is a plain base type with no
		// parameters.
		return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
	}

	/**
	 * Writes into the shared static table, so the effect covers every instance; until it runs,
	 * these two slots read as null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// elementName returns child n as stored, with no decoration.
				return context.childAsIs(i_n);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// typerep takes the lazily decorated ty child and hands it to
				// Thunk.transformUndecorate instead of forcing it here.
				return Thunk.transformUndecorate(context.childDecoratedLazy(i_ty));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnamedSignatureElement> {
		@Override
		public PnamedSignatureElement reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; names and ASTs are paired by index.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
			// A resultType that does not unify with NamedSignatureElement ends reification with a
			// SilverError before any child is touched.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:namedSignatureElement AST.");
			// Only exactly two child ASTs are accepted; one or three raise a SilverError that
			// reports the count.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:namedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation name at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:namedSignatureElement expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_n;
			Object c_ty;
			try {
				// Child 0 is reified against String; a failure is wrapped with the production
				// name, the child name 'n', the child count 2 and index 0.
				c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedSignatureElement", "n", 2, 0, e);
			}
			try {
				// Child 1 is reified against Type; a failure reports index 1.
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedSignatureElement", "ty", 2, 1, e);
			}
			// Built through the two-argument constructor, so origin is null and isUniqueInvocation
			// is false; origAST is not consulted.
			return new PnamedSignatureElement(c_n, c_ty);
		}

		@Override
		public PnamedSignatureElement constructDirect(final Object[] children, final Object[] annos) {
			// annos is not read; children must hold at least two entries, in the order n, ty.
			return new PnamedSignatureElement(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:namedSignatureElement";
		}

		@Override
		public RTTIManager.Nonterminalton<NNamedSignatureElement> getNonterminalton() {
			return NNamedSignatureElement.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NamedSignatureElement ::= n::String ty::Type ";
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
	public RTTIManager.Prodleton<PnamedSignatureElement> getProdleton() {
		return prodleton;
	}

	/**
	 * One Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnamedSignatureElement> prodleton = new Prodleton();

	public static final common.NodeFactory<NNamedSignatureElement> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NNamedSignatureElement> {
		@Override
		public final NNamedSignatureElement invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not read; children[0] becomes n and children[1]
			// becomes ty, each stored unforced.
			return new PnamedSignatureElement(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// Curried form: FunctionTypeRep of arity 2 with no named parameters is applied to
			// String, then to Type, then to the result type, giving String -> Type ->
			// NamedSignatureElement.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:namedSignatureElement";
		}
	}
}
