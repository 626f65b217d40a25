/*
 * Builds and evaluates the ASTs_c node for the empty list, which has no children and carries only
 * a location annotation. Its unparse is the empty string, its ast is nil, and the base of its
 * errors collection is the empty list. Because there is no child to force or check, getType,
 * evalUndecorate and construction only involve the location. The static attribute tables shared by
 * all instances are filled by initProductionAttributeDefinitions, and Prodleton and Factory
 * rebuild the node from reflected ASTs or from positional arrays.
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

import silver.core.PnilAST;
import silver.langutil.CAerrors;

/**
 * Production with an empty right-hand side for ASTs_c, with a location annotation: an empty list.
 * It defines unparse, ast and a base value for errors.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 extends NASTs_c {

	/**
	 * Empty because the production has no children, which matches getNumberOfChildren returning 0.
	 */
	public static final String[] childTypes = new String[]{
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTs_c.num_syn_attrs];
	/**
	 * Has zero rows, so getChildInheritedAttributes throws for any key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized for NASTs_c inherited attributes, but it is unused while hasForward is false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTs_c.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	/**
	 * Empty, matching the zero children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Child values

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object silverCoreLocation) {
		// Only the location is kept, by the superclass.
		super(isUniqueInvocation, silverCoreLocation);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(final silver.core.NOriginInfo origin, final Object silverCoreLocation) {
		this(origin, false, silverCoreLocation);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(final boolean isUniqueInvocation, final Object silverCoreLocation) {
		this(null, isUniqueInvocation, silverCoreLocation);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(final Object silverCoreLocation) {
		this(null, silverCoreLocation);
	}


	/**
	 * Every index gives null because no child exists.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		default: return null;
		}
	}

	/**
	 * Gives null for every index, forced or not.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}
	
	/**
	 * Has no decoration sites, so this is null for every index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * Reads the shared static table, so an undefined attribute is null.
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
	 * The undecorated copy needs only the existing location, because there are no children to
	 * undecorate.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(anno_silver_core_location);
	}

	/**
	 * No forwarding, so evalForward throws if it is ever called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0";
	}

	/**
	 * No child types need unifying, so the type is ASTs_c directly and this cannot throw.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
	}

	/**
	 * Fills the shared static table once for all empty-list nodes.
	 */
	static void initProductionAttributeDefinitions() {

		/* Define attribute unparse's equation */
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The empty list prints as nothing, which lets a non-empty list placed before it
				// add no trailing text.
				return new StringCatter("");
			}
		};

		/* Define attribute ast's equation */
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The ast of an empty list is nil, so reflected lists end here.
				return new PnilAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
			}
		};

		/*	Define collection error attrs. */
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]).setBase(new Lazy() {@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
			// The base is the empty list because this node has no child whose errors could be
			// gathered.
			return ConsCell.nil;
		}
		});

	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0> {

		/**
		 * Checks run in order: result type, then zero children, then exactly the location
		 * annotation, and only then is the location reified.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			int ia_silver_core_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
			// A request for any type other than ASTs_c fails here.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 AST.");
			}
			
			// Any child AST at all is an error, including one given by mistake for the location.
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 expected 0 child(ren), but got " + childASTs.length + ".");
			}

			{
				String[] expectedAnnotationNames = new String[] {
					"silver:core:location",
				};

				// The names must be exactly the single entry silver:core:location, in that order.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object silverCoreLocation;
			try {
				// The location AST is always at index 0, because it is the only annotation.
				silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(silverCoreLocation);
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			int annCounter = 0;
			Object silverCoreLocation = annos[annCounter];
			annCounter += 1;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(silverCoreLocation);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTs_c> getNonterminalton() {
			return NASTs_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The signature text shows nothing after ::=, which marks the empty production.
			return " => top::ASTs_c ::= ";
		}

		@Override
		public int getChildCount() {
			// Zero children but one annotation, matching the two constructor forms without c_h.
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0.occurs_inh;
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
	 * This single Prodleton is shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0> prodleton = new Prodleton();

	public static final NodeFactory<NASTs_c> factory = new Factory();

	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NASTs_c> {

		@Override
		public final NASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores both originCtx and children and reads only annotations[0].
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A function with zero children and the named annotation location, applied to
			// Location, yields ASTs_c.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0";
		}

	}

}
