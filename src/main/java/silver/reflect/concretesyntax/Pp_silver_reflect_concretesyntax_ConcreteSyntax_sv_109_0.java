/*
 * Builds and evaluates the ASTs_c node that holds exactly one AST_c child plus a location
 * annotation. Its unparse is the child's unparse unchanged, its ast is a one-element cons list
 * ending in nil, and the base of its errors collection is the child's errors. The child is stored
 * unforced and is forced and cached on first access through getChild_h. All instances share the
 * static attribute tables, which initProductionAttributeDefinitions fills and which must be filled
 * before any attribute is demanded. Prodleton rebuilds a node from reflected ASTs after checking
 * its type, child count and annotation names, while Factory and constructDirect build one straight
 * from positional arrays.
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

import silver.core.PconsAST;
import silver.core.PnilAST;
import silver.langutil.CAerrors;

/**
 * Production h::AST_c for ASTs_c, with a location annotation: the last element of a list. It
 * defines unparse, ast and a base value for errors.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 extends NASTs_c {

	/**
	 * Position of the only child in every per-child array and switch below.
	 */
	public static final int i_h = 0;
	/**
	 * Indexed by child position and returned by Prodleton.getChildTypes, so it must stay in step
	 * with i_h and getNumberOfChildren.
	 */
	public static final String[] childTypes = new String[]{
		"silver:reflect:concretesyntax:AST_c"
	};
	/**
	 * The local count comes from Init and sizes every local table below, so the tables stay empty
	 * when the count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static and therefore shared by every node of this production: there is one slot per
	 * synthesized attribute of NASTs_c, addressed by Init index constants, and a slot stays null
	 * until initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTs_c.num_syn_attrs];
	/**
	 * Has one row per child; the static block below allocates the row for h, sized by the
	 * inherited attribute count of the child's type NAST_c.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized for NASTs_c inherited attributes, but it stays empty because hasForward returns false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTs_c.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	/**
	 * Holds one entry per child, in the same order as childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// This row must exist before any inherited equation for child h can be stored into it.
		childInheritedAttributes[i_h] = new Lazy[NAST_c.num_inh_attrs];
	}

	// Child values
	private Object child_h;

	/**
	 * The location goes to the superclass and the child is stored without forcing it.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object silverCoreLocation) {
		super(isUniqueInvocation, silverCoreLocation);
		this.child_h = c_h;
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(final silver.core.NOriginInfo origin, final Object c_h, final Object silverCoreLocation) {
		this(origin, false, c_h, silverCoreLocation);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(final boolean isUniqueInvocation, final Object c_h, final Object silverCoreLocation) {
		this(null, isUniqueInvocation, c_h, silverCoreLocation);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(final Object c_h, final Object silverCoreLocation) {
		this(null, c_h, silverCoreLocation);
	}

	/**
	 * Util.demand forces the stored value, and writing the result back means later calls skip the
	 * forcing; the cast fails if the child is not an NAST_c.
	 */
	public final NAST_c getChild_h() {
		NAST_c result = (NAST_c) Util.demand(child_h);
		child_h = result;
		return result;
	}

	/**
	 * Forces the child; any index other than i_h yields null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_h: return getChild_h();
		default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so it may still be unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_h: return child_h;
		default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so this is null for every index.
	 */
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

	/**
	 * Reads the shared static table, so an attribute this production never defined comes back
	 * null.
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
	 * Rebuilds an undecorated copy from the child as undecorated by the context and the same
	 * location; origin is null and isUniqueInvocation is false through the two-argument
	 * constructor.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(context.childUndecoratedLazy(0), anno_silver_core_location);
	}

	/**
	 * Because this is false, evalForward is never reached on a well-formed path and it throws if
	 * it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0";
	}

	/**
	 * Forces child h and unifies its runtime type with AST_c, turning a failed unification or any
	 * SilverException into a TraceException that names child h, and only then returns ASTs_c.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(this.getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
	}

	/**
	 * Assigns the equations into the static table, so they apply to every instance of this
	 * production.
	 */
	static void initProductionAttributeDefinitions() {

		/* Define attribute unparse's equation */
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The list's unparse is just its single element's unparse, because there is no
				// separator to add.
				return (StringCatter) context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c);
			}
		};

		/* Define attribute ast's equation */
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// A one-element list.
				return new PconsAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PnilAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
						}
					}));
			}
		};

		/*	Define collection error attrs. */
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]).setBase(new Lazy() {@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_h).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		});

	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0> {

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			int ia_silver_core_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
			// Unifying with ASTs_c rejects a request for any other nonterminal before any child is
			// reified.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 AST.");
			}
			
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}

			{
				String[] expectedAnnotationNames = new String[] {
					"silver:core:location",
				};

				// Arrays.equals needs the same length and order, so the names must be exactly the
				// single entry silver:core:location.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object h;
			try {
				// A failure here is rethrown with the child name, the child count 1 and the
				// position 0, to show where in the tree it happened.
				h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0", "h", 1, 0, e);
			}
			Object silverCoreLocation;
			try {
				// The annotation is reified as a Location from the slot ia_silver_core_location,
				// which is 0.
				silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(h, silverCoreLocation);
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object h = children[counter];
			counter += 1;
			int annCounter = 0;
			Object silverCoreLocation = annos[annCounter];
			annCounter += 1;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(h, silverCoreLocation);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTs_c> getNonterminalton() {
			return NASTs_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature that this Prodleton reports for the production.
			return " => top::ASTs_c ::= h::AST_c ";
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
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0.occurs_inh;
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
	 * This single Prodleton is returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0> prodleton = new Prodleton();

	public static final NodeFactory<NASTs_c> factory = new Factory();

	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NASTs_c> {

		@Override
		public final NASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; the child comes from children[0] and the location from
			// annotations[0].
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a function taking one child and the named annotation location, applied
			// in turn to AST_c and Location, which yields ASTs_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0";
		}

	}

}
