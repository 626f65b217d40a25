/*
 * Represents one tree node for a type expression written as an open paren, a lowercase identifier,
 * a double colon, a kind expression and a close paren, as getTypeUnparse spells out. The five
 * children are kept as possibly unevaluated objects, and each typed getter forces its child and
 * caches it; getChild dispatches to those getters by index. initProductionAttributeDefinitions
 * fills static attribute tables shared by every instance: the unparse string, a local name lookup
 * whose type scheme yields the typerep, and pieces of the errors, errorsTyVars,
 * lexicalTypeVariables and lexicalTyVarKinds collections. The nested Prodleton rebuilds a node
 * from a reflected AST after checking its type, child count and annotation names, while Factory
 * builds one from positional arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.PcustomLookup;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ppair;
import silver.langutil.CAerrors;

/**
 * Production of NTypeExpr that never forwards. Its attribute tables are static, so all instances
 * share the one set of equations installed by initProductionAttributeDefinitions.
 */
public final class PkindSigTypeVariableTypeExpr extends NTypeExpr {

	/**
	 * Child indices follow the constructor parameter order, the getChild and getChildLazy
	 * switches, and the jterms positions 0 to 4 used by reify, so all of these must change
	 * together.
	 */
	public static final int i__G_4 = 0;
	public static final int i_tv = 1;
	public static final int i__G_2 = 2;
	public static final int i_k = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only index 3, the kind child, records a nonterminal type name; the four token children have
	 * null entries.
	 */
	public static final String[] childTypes = { null, null, null, "silver:compiler:definition:type:syntax:KindExpr", null};
	/**
	 * The local-attribute arrays below are sized from this Init count, so any key passed to
	 * getLocal, getLocalDecSite, getLocalIsForward or getNameOfLocalAttr must be an Init-assigned
	 * key for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one outer slot per child, five in all, and only slot 3 gets an inner array in the
	 * static block below, so getChildInheritedAttributes returns null for every token child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The inner array is sized by NKindExpr.num_inh_attrs, so an equation can be stored for
		// any inherited attribute of KindExpr that is given to the k child.
		childInheritedAttributes[3] = new Lazy[NKindExpr.num_inh_attrs];
	}

	/**
	 * Each child field first holds whatever the caller passed, possibly a thunk. Its getter
	 * overwrites it with the demanded value, so later reads skip evaluation.
	 */
	private Object childOpenParen;
	private Object childTv;
	private Object childDoubleColon;
	private Object childK;
	private Object childCloseParen;

	/**
	 * isUniqueInvocation and location go to the NTypeExpr constructor. The five children are
	 * stored as given and are evaluated only when a getter demands them.
	 */
	public PkindSigTypeVariableTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_openParen , final Object c_tv , final Object c_doubleColon , final Object c_k , final Object c_closeParen , final Object location) {
		super(isUniqueInvocation, location);
		this.childOpenParen = c_openParen;
		this.childTv = c_tv;
		this.childDoubleColon = c_doubleColon;
		this.childK = c_k;
		this.childCloseParen = c_closeParen;
	}
	/**
	 * The shorter overloads chain down to the main constructor, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public PkindSigTypeVariableTypeExpr(final NOriginInfo origin, final Object c_openParen , final Object c_tv , final Object c_doubleColon , final Object c_k , final Object c_closeParen , final Object location) {
		this(origin, false, c_openParen, c_tv, c_doubleColon, c_k, c_closeParen, location);
	}
	public PkindSigTypeVariableTypeExpr(final boolean isUniqueInvocation, final Object c_openParen , final Object c_tv , final Object c_doubleColon , final Object c_k , final Object c_closeParen , final Object location) {
		this(null, isUniqueInvocation, c_openParen, c_tv, c_doubleColon, c_k, c_closeParen, location);
	}
	public PkindSigTypeVariableTypeExpr(final Object c_openParen , final Object c_tv , final Object c_doubleColon , final Object c_k , final Object c_closeParen , final Object location) {
		this(null, c_openParen, c_tv, c_doubleColon, c_k, c_closeParen, location);
	}

	/**
	 * Util.demand forces the stored object, and the cast expects an LParen_t token. Writing the
	 * result back means repeated calls return the same instance without re-evaluating.
	 */
	public final TLParen_t getChild__G_4() {
		final TLParen_t result = (TLParen_t) Util.demand(childOpenParen);
		childOpenParen = result;
		return result;
	}

	public final TIdLower_t getChild_tv() {
		final TIdLower_t result = (TIdLower_t) Util.demand(childTv);
		childTv = result;
		return result;
	}

	public final TColonColon_t getChild__G_2() {
		final TColonColon_t result = (TColonColon_t) Util.demand(childDoubleColon);
		childDoubleColon = result;
		return result;
	}

	/**
	 * The only nonterminal child. getType checks that its type unifies with KindExpr, and the
	 * attribute equations decorate it to read its unparse and kindrep.
	 */
	public final NKindExpr getChild_k() {
		final NKindExpr result = (NKindExpr) Util.demand(childK);
		childK = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(childCloseParen);
		childCloseParen = result;
		return result;
	}

	/**
	 * Forces the child for indices 0 to 4 and returns null for any other index instead of
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_4:
			return getChild__G_4();
		case i_tv:
			return getChild_tv();
		case i__G_2:
			return getChild__G_2();
		case i_k:
			return getChild_k();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored objects without forcing them. A caller may
	 * therefore see a thunk before the first getter call and the evaluated value after it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_4:
			return childOpenParen;
		case i_tv:
			return childTv;
		case i__G_2:
			return childDoubleColon;
		case i_k:
			return childK;
		case i__G_0:
			return childCloseParen;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Lookup uses the Init-assigned attribute index. A null slot means this production defines no
	 * equation for that attribute.
	 */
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
	 * Builds an undecorated copy that reuses the stored token children and the location annotation
	 * as they are. The kind child is taken lazily from the context's undecorated view of child k.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PkindSigTypeVariableTypeExpr(childOpenParen , childTv , childDoubleColon , context.childUndecoratedLazy(i_k) , childCloseParen , anno_silver_core_location);
	}

	/**
	 * Because this returns false, evalForward is not expected to be called, and it throws
	 * SilverInternalError if it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr";
	}

	/**
	 * Forces the children in order 0 to 4 and unifies each one's runtime type with its expected
	 * base type. A failed unification throws SilverInternalError. A SilverException raised while
	 * forcing or checking a child is wrapped in a TraceException that names that child. Forcing
	 * also caches every child in its field.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4())) ) 
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), Reflection.getType(getChild_tv())) ) 
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2())) ) 
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), Reflection.getType(getChild_k())) ) 
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'k' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0())) ) 
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		// The node's own type is TypeExpr only once all five child checks have passed.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	/**
	 * Must run before any node of this production is decorated, because the tables start empty.
	 * Each collection attribute is created only if its slot is still null, so other initializers
	 * that touch the same slot share one collection object and add to it.
	 */
	static void initProductionAttributeDefinitions() {
		// For a tv lexeme "a" and a k that unparses to "*", this yields "(a :: *)". The lexeme is
		// read from the undecorated token via childAsIs, while k must be decorated to get its
		// unparse.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("("), new StringCatter(((TIdLower_t) context.childAsIs(i_tv)).lexeme, new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter) context.childDecorated(i_k).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr), new StringCatter(")")))));
		}};
		// Looks up the type variable's name as a type declaration in the environment
		localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_222_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// PcustomLookup receives the fullName and typeScheme attribute indices of TypeDclInfo,
			// the label "type", a thunk for the lookup result, the lexeme of tv, and a thunk for a
			// location. Both thunks delay their work until the lookup needs it.
			return new PcustomLookup(false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new StringCatter("type"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// PgetTypeDcl is given the lexeme and this node's inherited env as a lazy value,
				// so the environment is read only when the lookup result is forced.
				return PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), ((TIdLower_t) context.childAsIs(i_tv)).lexeme, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}}), ((TIdLower_t) context.childAsIs(i_tv)).lexeme, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The location is read from the term that was decorated, after an unchecked cast
				// to Alocation so its location annotation can be fetched.
				return ((Alocation)Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
			}}));
		}};
		// The typerep does not come from k. The equation decorates the local lookup, reads its
		// typeScheme, decorates that scheme in this context with no inherited attributes, and
		// takes its monoType.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((Decorable)context.localDecorated(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_222_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
		}};
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece( new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_222_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		}});
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrorsTyVars(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase( new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}});
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece( new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new OriginContext(context.getNode(), null), ((TIdLower_t) context.childAsIs(i_tv)).lexeme, ConsCell.nil);
		}});
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece( new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Ppair(false, ((TIdLower_t) context.childAsIs(i_tv)).lexeme, context.childDecoratedSynthesizedLazy(i_k, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr));
			}}), ConsCell.nil);
		}});
	}
	/**
	 * Runtime metadata for this production, used by reflection to rebuild nodes and to report
	 * child types, counts and inherited attribute tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> {
		@Override
		public PkindSigTypeVariableTypeExpr reify(final NAST origAST, final ConsCell params, final TypeRep retType, final NAST[] jterms, final String[] anames, final NAST[] ianames) {
			// Checked only when Java assertions are enabled.
			assert(anames.length == ianames.length);
			final int ia_location = 0;
			{
				final TypeRep resultType = retType;
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
				if (!TypeRep.unify(resultType, givenType))
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr AST.");
			}
			if (jterms.length != 5)
				throw new SilverError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr expected 5 child(ren), but got " + jterms.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares both length and order, so an extra, missing or differently
			// named annotation is rejected before any child is reified.
			if (!Arrays.equals(anames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(anames, "none") + ".");
			Object c_openParen = null;
			try {
				c_openParen = Reflection.reify(params, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), jterms[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_4", 5, 0, e);
			}
			Object c_tv = null;
			try {
				c_tv = Reflection.reify(params, new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), jterms[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "tv", 5, 1, e);
			}
			Object c_doubleColon = null;
			try {
				c_doubleColon = Reflection.reify(params, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), jterms[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_2", 5, 2, e);
			}
			Object c_k = null;
			try {
				c_k = Reflection.reify(params, new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), jterms[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "k", 5, 3, e);
			}
			Object c_closeParen = null;
			try {
				c_closeParen = Reflection.reify(params, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), jterms[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_0", 5, 4, e);
			}
			Object location = null;
			try {
				// Index 0 relies on the check above having fixed exactly one annotation name, and
				// on ianames lining up with anames.
				location = Reflection.reify(params, new BaseTypeRep("silver:core:Location"), ianames[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "silver:core:location", e);
			}
			return new PkindSigTypeVariableTypeExpr(c_openParen , c_tv , c_doubleColon , c_k , c_closeParen , location);
		}
		@Override
		public PkindSigTypeVariableTypeExpr constructDirect(final Object[] taken, final Object[] ltakenRef) {
			int counter = 0;
			final Object c_openParen = taken[counter];
			counter++;
			final Object c_tv = taken[counter];
			counter++;
			final Object c_doubleColon = taken[counter];
			counter++;
			final Object c_k = taken[counter];
			counter++;
			final Object c_closeParen = taken[counter];
			counter++;
			counter = 0;
			final Object location = ltakenRef[counter];
			counter++;
			return new PkindSigTypeVariableTypeExpr(c_openParen, c_tv, c_doubleColon, c_k, c_closeParen, location);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr";
		}
		@Override
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The order of the symbols in this text matches the child indices 0 to 4.
			return "top::TypeExpr ::= '(' tv::IdLower_t '::' k::KindExpr ')' ";
		}
		@Override
		public int getChildCount() {
			return 5;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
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
	public RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> getProdleton() { return prodleton; }

	/**
	 * A single Prodleton shared by every instance and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> prodleton = new Prodleton();
	public final static class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are read through the same index constants used by getChild, and annotation
			// 0 is taken as the location.
			return new PkindSigTypeVariableTypeExpr(children[i__G_4], children[i_tv], children[i__G_2], children[i_k], children[i__G_0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type: FunctionTypeRep with 5 parameters and the named annotation
			// "location" is applied in turn to the five child types in index order, then to
			// Location, then to the TypeExpr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:IdLower_t")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr";
		}
	}
	/**
	 * A shared factory instance that builds nodes of this production from positional child and
	 * annotation arrays.
	 */
	public static final NodeFactory<NTypeExpr> factory = new Factory();
}
