/*
 * Represents the AST_c form that applies a production both to positional children and to named
 * annotations, with a semicolon between the two lists, and carries a location annotation. Six
 * children are stored lazily, and each getter forces its child once and keeps the forced value.
 * Static equation tables, filled once by initProductionAttributeDefinitions, supply unparse, the
 * reflective ast and an errors base that joins the errors of both lists. The Prodleton reifies a
 * node from an AST after checking the result type, the six children and the exact annotation
 * names, while Factory and constructDirect read arrays by position with no checks.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

/**
 * Production prodName '(' args ';' annotations ')' for AST_c, with a location annotation: a
 * production applied to its children and its annotations. It defines unparse, ast and a base value
 * for errors.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 extends NAST_c {

	/**
	 * reify, constructDirect, Factory and evalUndecorate (which uses the literals 2 and 4) all
	 * repeat this child order, so these positions must change together with them.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_4 = 1;
	public static final int i_args = 2;
	public static final int i__G_2 = 3;
	public static final int i_annotations = 4;
	public static final int i__G_0 = 5;
	/**
	 * Only args and annotations, the two nonterminal children, have type names; the four token
	 * slots are null.
	 */
	public static final String[] childTypes = new String[]{
		null,
		null,
		"silver:reflect:concretesyntax:ASTs_c",
		null,
		"silver:reflect:concretesyntax:NamedASTs_c",
		null
	};
	/**
	 * The local attribute count comes from Init, so each per-local table below is that long, and
	 * all of them are empty when it is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by AST_c's synthesized attribute constants from Init; slots with no equation here
	 * stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	/**
	 * Six rows, one per child; only the rows for args and annotations are allocated, in the static
	 * block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Returned by getForwardInheritedAttributes but never written in this class, since the
	 * production does not forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is as long as the inherited attribute count of that child's nonterminal: ASTs_c
		// for args and NamedASTs_c for annotations.
		childInheritedAttributes[i_args] = new Lazy[NASTs_c.num_inh_attrs];
		childInheritedAttributes[i_annotations] = new Lazy[NNamedASTs_c.num_inh_attrs];
	}

	// Child values
	private Object child_prodName;
	/**
	 * Holds a thunk until the matching getter replaces it with the forced value.
	 */
	private Object child__G_4;
	private Object child_args;
	private Object child__G_2;
	private Object child_annotations;
	private Object child__G_0;

	/**
	 * The origin argument is not stored; the uniqueness flag and the location are handed to
	 * NAST_c.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c__G_4, final Object c_args, final Object c__G_2, final Object c_annotations, final Object c__G_0, final Object silverCoreLocation) {
		super(isUniqueInvocation, silverCoreLocation);
		this.child_prodName = c_prodName;
		this.child__G_4 = c__G_4;
		this.child_args = c_args;
		this.child__G_2 = c__G_2;
		this.child_annotations = c_annotations;
		this.child__G_0 = c__G_0;
	}

	/**
	 * Uses false for isUniqueInvocation.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(final silver.core.NOriginInfo origin, final Object c_prodName, final Object c__G_4, final Object c_args, final Object c__G_2, final Object c_annotations, final Object c__G_0, final Object silverCoreLocation) {
		this(origin, false, c_prodName, c__G_4, c_args, c__G_2, c_annotations, c__G_0, silverCoreLocation);
	}

	/**
	 * Supplies a null origin.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(final boolean isUniqueInvocation, final Object c_prodName, final Object c__G_4, final Object c_args, final Object c__G_2, final Object c_annotations, final Object c__G_0, final Object silverCoreLocation) {
		this(null, isUniqueInvocation, c_prodName, c__G_4, c_args, c__G_2, c_annotations, c__G_0, silverCoreLocation);
	}

	/**
	 * Supplies a null origin and a false uniqueness flag, through the constructors above.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(final Object c_prodName, final Object c__G_4, final Object c_args, final Object c__G_2, final Object c_annotations, final Object c__G_0, final Object silverCoreLocation) {
		this(null, c_prodName, c__G_4, c_args, c__G_2, c_annotations, c__G_0, silverCoreLocation);
	}

	/**
	 * Forcing with Util.demand and then writing the result back means each child is evaluated at
	 * most once through its getter; a value of another class fails the cast with
	 * ClassCastException.
	 */
	public final TQName_t getChild_prodName() {
		TQName_t result = (TQName_t) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}
	public final TLParen_t getChild__G_4() {
		TLParen_t result = (TLParen_t) Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final NASTs_c getChild_args() {
		NASTs_c result = (NASTs_c) Util.demand(child_args);
		child_args = result;
		return result;
	}
	public final TSemi_t getChild__G_2() {
		TSemi_t result = (TSemi_t) Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	/**
	 * The list of named ASTs written between the semicolon and the closing parenthesis, forced and
	 * cached like the other children.
	 */
	public final NNamedASTs_c getChild_annotations() {
		NNamedASTs_c result = (NNamedASTs_c) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}

	/**
	 * Forces the chosen child; any index outside 0 to 5 returns null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_prodName: return getChild_prodName();
		case i__G_4: return getChild__G_4();
		case i_args: return getChild_args();
		case i__G_2: return getChild__G_2();
		case i_annotations: return getChild_annotations();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the raw stored value, so it may still be a thunk if no getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_prodName: return child_prodName;
		case i__G_4: return child__G_4;
		case i_args: return child_args;
		case i__G_2: return child__G_2;
		case i_annotations: return child_annotations;
		case i__G_0: return child__G_0;
		default: return null;
		}
	}
	
	/**
	 * No child of this production has a declaration site, so the result is always null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	/**
	 * Shared static table, so every node of this production answers with the same equation object.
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
	 * The four tokens are reused as stored, while args (index 2) and annotations (index 4) come
	 * from the decorated context in undecorated form; the location is copied across.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(child_prodName, child__G_4, context.childUndecoratedLazy(2), child__G_2, context.childUndecoratedLazy(4), child__G_0, anno_silver_core_location);
	}

	/**
	 * The production never forwards, so evalForward must not be reached.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0";
	}

	/**
	 * Forces the six children in order and unifies each runtime type with the declared one. A
	 * SilverException raised for a child is rethrown as a TraceException naming it, such as '_G_2'
	 * for the semicolon, and the remaining children are not checked. When all six pass, the result
	 * is AST_c.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_prodName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), Reflection.getType(this.getChild_args()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'args' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Semi_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), Reflection.getType(this.getChild_annotations()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * Fills the static tables and must run before decoration. Repeated calls replace the unparse
	 * and ast equations, whereas the errors attribute keeps any collection object already present
	 * and only has its base set.
	 */
	static void initProductionAttributeDefinitions() {

		/* Define attribute unparse's equation */
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			// With a name lexeme f, args whose unparse is a and annotations whose unparse is n,
			// the result reads f(a; n).
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Children and annotations are separated by "; ", as serialize writes them.
				return new StringCatter(((TQName_t) context.childAsIs(i_prodName)).lexeme, new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_args).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c), new StringCatter(new StringCatter("; "), new StringCatter((StringCatter) context.childDecorated(i_annotations).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c), new StringCatter(")"))))));
			}
		};

		/* Define attribute ast's equation */
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			// Both child ASTs are passed as lazies, so building the nonterminalAST forces neither;
			// only the name token is read immediately.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// A nonterminalAST named by the QName lexeme, with the children's and the annotations' ASTs.
				return new PnonterminalAST(
						new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
						false, 
						((TQName_t) context.childAsIs(i_prodName)).lexeme, 
						context.childDecoratedSynthesizedLazy(i_args, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c), 
						context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c));
			}
		};

		/*	Define collection error attrs. */
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			// Creates the collection only when the slot is empty, so contributions already in
			// place survive. The base set below obtains append from the list Semigroup instance
			// and calls it with both error lists passed as lazies.
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
			// The errors of the children come before those of the annotations.
			return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_args, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c)}, null);
		}
		});

	}

	/**
	 * Reflection entry point for this production, usable without an existing instance.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0> {

		/**
		 * Checks run in order: result type, child count, annotation names, then each child from
		 * left to right, and the first failure ends reification.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// With assertions disabled, a length mismatch here goes unnoticed.
			assert annotationNames.length == annotationASTs.length;
			
			// The node's only annotation, location, is at index 0 of annotationASTs.
			int ia_silver_core_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// Rejects, for example, a request for NamedASTs_c before any child is examined.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 AST.");
			}
			
			// An AST with five children, for example one lacking the annotation list, fails with
			// "expected 6 child(ren), but got 5."
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 expected 6 child(ren), but got " + childASTs.length + ".");
			}

			{
				String[] expectedAnnotationNames = new String[] {
					"silver:core:location",
				};

				// Arrays.equals checks both length and order, so exactly one annotation name,
				// silver:core:location, is accepted.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object prodName;
			try {
				// Failures carry the production name, the child name, the count 6 and the child
				// index, here 0.
				prodName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0", "prodName", 6, 0, e);
			}
			Object _G_4;
			try {
				_G_4 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0", "_G_4", 6, 1, e);
			}
			Object args;
			try {
				args = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0", "args", 6, 2, e);
			}
			Object _G_2;
			try {
				_G_2 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Semi_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0", "_G_2", 6, 3, e);
			}
			Object annotations;
			try {
				// childASTs[4] is the annotation list written inside the node and is reified as
				// NamedASTs_c; it is distinct from annotationASTs, which holds only this node's
				// location.
				annotations = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0", "annotations", 6, 4, e);
			}
			Object _G_0;
			try {
				_G_0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0", "_G_0", 6, 5, e);
			}
			Object silverCoreLocation;
			try {
				// A failure here is reported by annotation name rather than by child index.
				silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(prodName, _G_4, args, _G_2, annotations, _G_0, silverCoreLocation);
		}

		/**
		 * Performs no checks: children needs at least six entries and annos at least one, in
		 * childTypes order, or an ArrayIndexOutOfBoundsException is thrown; values are kept
		 * unforced.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object prodName = children[counter];
			counter += 1;
			Object _G_4 = children[counter];
			counter += 1;
			Object args = children[counter];
			counter += 1;
			Object _G_2 = children[counter];
			counter += 1;
			Object annotations = children[counter];
			counter += 1;
			Object _G_0 = children[counter];
			counter += 1;
			int annCounter = 0;
			Object silverCoreLocation = annos[annCounter];
			annCounter += 1;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(prodName, _G_4, args, _G_2, annotations, _G_0, silverCoreLocation);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return " => top::AST_c ::= prodName::QName_t '(' args::ASTs_c ';' annotations::NamedASTs_c ')' ";
		}

		/**
		 * Agrees with getNumberOfChildren and with the count that reify enforces.
		 */
		@Override
		public int getChildCount() {
			return 6;
		}

		/**
		 * Only location is counted as an annotation; the annotations child is counted among the
		 * six children.
		 */
		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0.occurs_inh;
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

	/**
	 * One shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0> prodleton = new Prodleton();

	public static final NodeFactory<NAST_c> factory = new Factory();

	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NAST_c> {

		/**
		 * Maps arrays by position exactly as constructDirect does; originCtx is unused, so the new
		 * node gets a null origin.
		 */
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		/**
		 * A curried type: a function of arity 6 with the named parameter location, applied to the
		 * six child types in order, then to Location, giving AST_c.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:Semi_t")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0";
		}

	}

}
