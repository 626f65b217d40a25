/*
 * Represents the declaration of a function in the environment. It is built from one NamedSignature
 * child plus the sourceGrammar and sourceLocation annotations, which the constructor passes on to
 * NValueDclInfo. All three synthesized attributes come from the signature: fullName and typeScheme
 * are read off the decorated child, while namedSignature hands back the child as stored. Nodes are
 * made by the constructors, the Factory, constructDirect, or reify. reify first checks the AST's
 * type, child count and annotation names, then reifies the child and each annotation with its own
 * error wrapper. The static attribute tables are shared by every instance.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production funDcl (top::ValueDclInfo ::= ns::NamedSignature): the declaration of a function.
 */
public final class PfunDcl extends NValueDclInfo {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_ns = 0;

	/**
	 * One entry per child, in child order; getChildTypes hands it out.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature"};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_funDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_ns] = new Lazy[NNamedSignature.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Empty because the production does not forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the signature, or a thunk for it, until getChild_ns forces and stores it.
	 */
	private Object child_ns;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PfunDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// The annotations go to NValueDclInfo, and evalUndecorate later reads them back from its
		// anno_ fields.
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_ns = c_ns;
	}
	/**
	 * Each shorter constructor delegates, filling in false for isUniqueInvocation or null for
	 * origin.
	 */
	public PfunDcl(final NOriginInfo origin, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PfunDcl(final boolean isUniqueInvocation, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PfunDcl(final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((NOriginInfo) null, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public final NNamedSignature getChild_ns() {
		// The cast assumes the forced child is an NNamedSignature; storing it back means the thunk
		// runs at most once.
		final NNamedSignature result = (NNamedSignature) Util.demand(child_ns);
		child_ns = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_ns();
		// Only index 0 exists; any other index gives null.
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returned unforced; after getChild_ns has run this is the NNamedSignature itself.
		case 0: return child_ns;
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
		// Key 0 gives the table sized for NamedSignature's inherited attributes; any other key
		// throws ArrayIndexOutOfBoundsException.
		return childInheritedAttributes[key];
	}

	/**
	 * The copy carries the same sourceGrammar and sourceLocation values as this node. Its
	 * isUniqueInvocation is false through the chained constructors.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PfunDcl(context.childUndecoratedLazy(0), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		// With hasForward false, evalForward is only an internal error path.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:funDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:funDcl";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// Calling getType forces the child; unification fails and throws if the child's
			// runtime type is not NamedSignature.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_ns()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			// Only SilverException is wrapped, adding the child and production names; other
			// exceptions pass through unchanged.
			throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:funDcl'", e);
		}
		// Once the child checks out, the production's own type is ValueDclInfo.
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Fills the shared synthesizedAttributes array; until it runs, getSynthesized returns null for
	 * these three attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// A function is known by the full name of its signature.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The function takes the signature's fullName unchanged, so a signature named
				// "g:f" yields a declaration named "g:f".
				return context.childDecorated(i_ns).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
			}
		};
		// The signature is handed out undecorated; its readers decorate it again.
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unlike fullName and typeScheme, this does not go through childDecorated.
				return context.childAsIs(i_ns);
			}
		};
		// The type of a function is the type scheme of its signature.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ns).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PfunDcl> {
		@Override
		public PfunDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation name and AST arrays are parallel and must have equal length; this is
			// checked only when assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// Fails when the requested type cannot unify with ValueDclInfo.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:funDcl AST.");
			// Exactly one child AST is accepted: the signature.
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:env:funDcl expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// Annotation names must match exactly and in order, sourceGrammar first and
			// sourceLocation second, because annotationASTs is read by position below.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:funDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_ns;
			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;
			try {
				// The child is reified as a NamedSignature; a failure is rethrown as
				// ChildReifyTraceException naming the production and the child.
				c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:funDcl", "ns", 1, 0, e);
			}
			try {
				// annotationASTs[0] is read as a String because the check above fixed
				// sourceGrammar at position 0.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:funDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				// annotationASTs[1] is the sourceLocation, reified as a Location.
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:funDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Uses the three-argument constructor, so the node has no origin and
			// isUniqueInvocation is false.
			return new PfunDcl(c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PfunDcl constructDirect(final Object[] children, final Object[] annos) {
			// children and annos are read by position: annos[0] is sourceGrammar and annos[1] is
			// sourceLocation.
			return new PfunDcl(children[0], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:funDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ValueDclInfo ::= ns::NamedSignature ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// Matches the two annotations, sourceGrammar and sourceLocation, that reify requires.
			return 2;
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
	public RTTIManager.Prodleton<PfunDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared instance returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PfunDcl> prodleton = new Prodleton();

	public static final common.NodeFactory<NValueDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same order as constructDirect: the signature, then sourceGrammar, then
			// sourceLocation.
			return new PfunDcl(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final TypeRep getType() {
			// The type takes the signature, then a String for sourceGrammar and a Location for
			// sourceLocation, and yields ValueDclInfo; the annotation names are listed in that
			// same order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:funDcl";
		}
	}
}
