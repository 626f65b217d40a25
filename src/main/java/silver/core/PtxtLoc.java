/*
 * Builds a Location from one string, with no numeric position. The single text child is forced on
 * first access and cached in its field. initProductionAttributeDefinitions fills this production's
 * synthesized-attribute slots: filename yields the text, and every line, column and index
 * attribute yields -1. Those slots are shared by all instances and stay null until that method has
 * run. Prodleton reifies the node from one String AST, and Factory builds it from a one-element
 * argument array.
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
 * Production silver:core:txtLoc
 * top::Location ::= text::String
 *
 * A location that is only a description, such as the name of a generator. The text stands as the
 * filename, and every line, column and index is -1, so these locations order before any real
 * position of the same name.
 */
public final class PtxtLoc extends NLocation {
	public static final int i_text = 0;
	/**
	 * The only child is a String, so it has no nonterminal type name and its entry is null.
	 */
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_txtLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child; nothing allocates it, because the String child takes no
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_text;

	public PtxtLoc(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_text) {
		super(isUniqueInvocation);
		this.child_text = c_text;
	}
	public PtxtLoc(final NOriginInfo origin, final Object c_text) {
		this(origin, false, c_text);
	}
	public PtxtLoc(final boolean isUniqueInvocation, final Object c_text) {
		this(null, isUniqueInvocation, c_text);
	}
	/**
	 * Shortest form: null origin and isUniqueInvocation false, by way of the other constructors.
	 */
	public PtxtLoc(final Object c_text) {
		this((NOriginInfo) null, c_text);
	}

	/**
	 * Forces the text and caches it in the field; a value that is not a StringCatter fails the
	 * cast.
	 */
	public final StringCatter getChild_text() {
		final StringCatter result = (StringCatter) Util.demand(this.child_text);
		this.child_text = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_text: return getChild_text();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored child unforced, which is the original argument until
			// getChild_text has run.
			case i_text: return child_text;
			default: return null;
		}
	}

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
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:txtLoc erroneously claimed to forward");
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
		return "silver:core:txtLoc";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_text()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'text' of production 'silver:core:txtLoc'", e);
		}
		return new BaseTypeRep("silver:core:Location");
	}

	static void initProductionAttributeDefinitions() {
		// Each slot index comes from Init, so the slot that each equation lands in depends on
		// those constants, not on the order of the statements here.
		synthesizedAttributes[Init.silver_core_filename__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns the text child itself through the decorated context, so filename is
				// whatever string the node was built with.
				return context.childAsIs(i_text);
			}
		};
		synthesizedAttributes[Init.silver_core_line__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Every numeric attribute gives the same constant, whatever the text is.
				return Integer.valueOf(-1);
			}
		};
		synthesizedAttributes[Init.silver_core_column__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(-1);
			}
		};
		synthesizedAttributes[Init.silver_core_endLine__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(-1);
			}
		};
		synthesizedAttributes[Init.silver_core_endColumn__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(-1);
			}
		};
		// index and endIndex are both -1, so a length computed as endIndex - index is -1 - (-1) =
		// 0.
		synthesizedAttributes[Init.silver_core_index__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(-1);
			}
		};
		synthesizedAttributes[Init.silver_core_endIndex__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(-1);
			}
		};
	}

	public static final RTTIManager.Prodleton<PtxtLoc> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtxtLoc> {
		public Prodleton() { }

		@Override
		public PtxtLoc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:Location");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:txtLoc AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:txtLoc expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:txtLoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_text = null;
			try {
				c_text = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// The exception records the child name, the total count of 1 and index 0.
				throw new ChildReifyTraceException("silver:core:txtLoc", "text", 1, 0, e);
			}
			return new PtxtLoc(c_text);
		}

		@Override
		public PtxtLoc constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_text = children[counter];
			counter++;
			counter = 0;
			return new PtxtLoc(c_text);
		}

		@Override
		public String getName() {
			return "silver:core:txtLoc";
		}

		@Override
		public RTTIManager.Nonterminalton<NLocation> getNonterminalton() {
			return NLocation.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Location ::= text::String ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PtxtLoc.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PtxtLoc.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtxtLoc.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PtxtLoc> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		public Factory() { }

		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only the first child is read; originCtx and annotations are ignored.
			return new PtxtLoc(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// Curried form String -> Location: one positional parameter and no named ones.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:txtLoc";
		}
	}
}
