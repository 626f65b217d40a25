/*
 * Represents one integer-literal node of the AST_c tree: it holds a single Int_t terminal child
 * and a location, and answers the runtime's generic questions about children, locals and
 * forwarding from fixed static tables. The static initProductionAttributeDefinitions fills the
 * shared synthesizedAttributes table, so it has to run before any instance is decorated. Decorated
 * nodes then take unparse straight from the terminal's lexeme and build ast by turning that lexeme
 * into an integer. The nested Prodleton rebuilds instances from reflected ASTs after checking
 * type, child count and annotation names, while Factory and constructDirect build them from plain
 * arrays with no checks.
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

import silver.core.PintegerAST;
import silver.langutil.CAerrors;

/**
 * Production i::Int_t for AST_c, with a location annotation: an integer literal. It defines
 * unparse, ast and a base value for errors.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 extends NAST_c {

	/**
	 * Position of the only child; getChild, getChildLazy and the equations' childAsIs calls all
	 * use it, so it must stay 0.
	 */
	public static final int i_i = 0;
	/**
	 * One slot per child, matching getNumberOfChildren; the single entry is null, and
	 * Prodleton.getChildTypes hands out this same array.
	 */
	public static final String[] childTypes = new String[]{
		null
	};
	/**
	 * Count of locals on this production; every per-local array below is sized from it, so an
	 * index passed to getLocal and its siblings must be below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so every instance shares one table, indexed by the Init attribute numbers; slots
	 * stay null until initProductionAttributeDefinitions writes them, and getSynthesized returns
	 * null for any slot it never wrote.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	/**
	 * One row per child; rows start null and nothing in this class fills them, so
	 * getChildInheritedAttributes(0) returns null unless other code sets the row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Child values
	private Object child_i;

	/**
	 * The location goes to the superclass with the uniqueness flag; the child is kept as given,
	 * which may still be an unevaluated value that getChild_i forces later.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_i, final Object silverCoreLocation) {
		super(isUniqueInvocation, silverCoreLocation);
		this.child_i = c_i;
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final silver.core.NOriginInfo origin, final Object c_i, final Object silverCoreLocation) {
		this(origin, false, c_i, silverCoreLocation);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final boolean isUniqueInvocation, final Object c_i, final Object silverCoreLocation) {
		this(null, isUniqueInvocation, c_i, silverCoreLocation);
	}

	/**
	 * Every shorter constructor ends up here through the others, with isUniqueInvocation false and
	 * origin null.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final Object c_i, final Object silverCoreLocation) {
		this(null, c_i, silverCoreLocation);
	}

	/**
	 * Util.demand forces the stored value, and writing it back into child_i means later calls and
	 * getChildLazy see the forced terminal with no second evaluation; a value of another type
	 * fails the cast with ClassCastException.
	 */
	public final TInt_t getChild_i() {
		TInt_t result = (TInt_t) Util.demand(child_i);
		child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 yields the forced child; any other index yields null instead of throwing.
		switch(index) {
		case i_i: return getChild_i();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild this does not force: it returns whatever child_i holds, either the
		// original lazy value or the terminal if getChild_i already ran.
		switch(index) {
		case i_i: return child_i;
		default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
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
		// Builds a fresh node from the stored child value, forced or not, and the location,
		// leaving the uniqueness flag false and origin null.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(child_i, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Because this returns false the runtime has no reason to call evalForward, which only
		// throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and checks its runtime type unifies with Int_t; a unification
			// failure or any SilverException raised while forcing is rethrown as a TraceException
			// naming child i, otherwise the result is always AST_c.
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), Reflection.getType(this.getChild_i()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * Writes this production's equations into the static table; callers must invoke it once before
	 * attribute evaluation, since getSynthesized only reads what is stored here.
	 */
	static void initProductionAttributeDefinitions() {

		/* Define attribute unparse's equation */
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// childAsIs fetches the terminal without decorating it, and the lexeme is returned
				// unchanged, so the unparse text is exactly the source text of the literal.
				return ((TInt_t) context.childAsIs(i_i)).lexeme;
			}
		};

		/* Define attribute ast's equation */
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// toInteger of the lexeme, an optional minus sign and decimal digits.
				return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return Integer.valueOf(((TInt_t) context.childAsIs(i_i)).lexeme.toString());
						}
					}));
			}
		};

		/*	Define collection error attrs. */
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
			// The base is the empty list, so with no contributions a literal node reports no
			// errors.
			return ConsCell.nil;
		}
		});

	}

	/**
	 * Entry point used by reflection: reify checks a reflected AST against this production's shape
	 * before building, while constructDirect trusts its arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> {

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; otherwise mismatched arrays pass
			// through to the checks below.
			assert annotationNames.length == annotationASTs.length;
			
			// The location AST is read from position 0, which the exact name match below
			// guarantees is the location annotation.
			int ia_silver_core_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// Rejects callers expecting anything that does not unify with AST_c before any child
			// is touched.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 AST.");
			}
			
			// Exactly one child AST is accepted; zero or two both fail here with the count in the
			// message.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}

			{
				String[] expectedAnnotationNames = new String[] {
					"silver:core:location",
				};

				// Arrays.equals compares length and order, so the names must be exactly the one
				// location name; an empty array or an extra annotation both fail.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object i;
			try {
				// The child is reified as Int_t first; a failure is wrapped with the production
				// name, child name i, child count 1 and position 0.
				i = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "i", 1, 0, e);
			}
			Object silverCoreLocation;
			try {
				// Reached only after the child succeeded, so a bad location is reported only once
				// the child is valid.
				silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(i, silverCoreLocation);
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads the child and location by position with no type or count check; arrays shorter
			// than one element throw ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object i = children[counter];
			counter += 1;
			int annCounter = 0;
			Object silverCoreLocation = annos[annCounter];
			annCounter += 1;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(i, silverCoreLocation);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production, one Int_t child producing AST_c.
			return " => top::AST_c ::= i::Int_t ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.occurs_inh;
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
	 * Single shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> prodleton = new Prodleton();

	public static final NodeFactory<NAST_c> factory = new Factory();

	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NAST_c> {

		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from the first child and first annotation only; no check is made on
			// either value.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The nested applications spell out the constructor's type: a function type naming
			// location, applied to the Int_t child, then the Location annotation, then the AST_c
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:Int_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
		}

	}

}
