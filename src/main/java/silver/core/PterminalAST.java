/*
 * Represents a terminal of a syntax tree as a value of the AST nonterminal, with three children: a
 * name string, a lexeme string and a Location. The children are stored unevaluated and forced on
 * first access, and each result replaces its thunk. The static tables hold per-production
 * attribute equations and are shared by every instance. Prodleton rebuilds a node from AST
 * children during reflection, checking the result type, the child count and the annotation names
 * before it reifies each child. Factory builds the node from a positional argument array.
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
 * Production silver:core:terminalAST
 * top::AST ::= terminalName::String lexeme::String location::Location
 *
 * The AST of a terminal: its full name, its lexeme and its location.
 */
public final class PterminalAST extends NAST {
	/**
	 * Child positions; getChild, getChildLazy, evalUndecorate and the child-indexed tables all use
	 * these three positions.
	 */
	public static final int i_terminalName = 0;
	public static final int i_lexeme = 1;
	public static final int i_location = 2;
	/**
	 * Only nonterminal children get a type name here; the two String children are null.
	 */
	public static final String[] childTypes = new String[] {null, null, "silver:core:Location"};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_terminalAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, and only the location row is allocated, so the rows at i_terminalName and
	 * i_lexeme stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_location] = new Lazy[NLocation.num_inh_attrs];
	}

	private Object child_terminalName;
	private Object child_lexeme;
	private Object child_location;

	/**
	 * Every other constructor reaches this one; the four-argument form passes a null origin and
	 * false for isUniqueInvocation.
	 */
	public PterminalAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		super(isUniqueInvocation);
		this.child_terminalName = c_terminalName;
		this.child_lexeme = c_lexeme;
		this.child_location = c_location;
	}
	public PterminalAST(final NOriginInfo origin, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		this(origin, false, c_terminalName, c_lexeme, c_location);
	}
	public PterminalAST(final boolean isUniqueInvocation, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		this(null, isUniqueInvocation, c_terminalName, c_lexeme, c_location);
	}
	public PterminalAST(final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		this((NOriginInfo) null, c_terminalName, c_lexeme, c_location);
	}

	/**
	 * Forces the child and caches it in the field; a value that is not a StringCatter fails the
	 * cast.
	 */
	public final StringCatter getChild_terminalName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_terminalName);
		this.child_terminalName = result;
		return result;
	}
	public final StringCatter getChild_lexeme() {
		final StringCatter result = (StringCatter) Util.demand(this.child_lexeme);
		this.child_lexeme = result;
		return result;
	}
	public final NLocation getChild_location() {
		final NLocation result = (NLocation) Util.demand(this.child_location);
		this.child_location = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_terminalName: return getChild_terminalName();
			case i_lexeme: return getChild_lexeme();
			case i_location: return getChild_location();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_terminalName: return child_terminalName;
			case i_lexeme: return child_lexeme;
			case i_location: return child_location;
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
		return 3;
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
		// Nonterminal children are taken back undecorated from the context; the others, and the
		// annotations, are reused as they are.
		return new PterminalAST(this.child_terminalName, this.child_lexeme, context.childUndecoratedLazy(i_location));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:terminalAST erroneously claimed to forward");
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
		return "silver:core:terminalAST";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_terminalName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'terminalName' of production 'silver:core:terminalAST'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_lexeme()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'lexeme' of production 'silver:core:terminalAST'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_location()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'location' of production 'silver:core:terminalAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on AST; reflect and rewrite install their equations here.
	}

	public static final RTTIManager.Prodleton<PterminalAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalAST> {
		public Prodleton() { }

		@Override
		public PterminalAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:terminalAST AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:core:terminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Arrays.equals compares length and order; since the expected list is empty, any
			// annotation at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:terminalAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_terminalName = null;
			try {
				c_terminalName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// The exception records the production, the child name, the total count of 3 and
				// this child's index 0, so a message can point at the exact child.
				throw new ChildReifyTraceException("silver:core:terminalAST", "terminalName", 3, 0, e);
			}
			Object c_lexeme = null;
			try {
				c_lexeme = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:terminalAST", "lexeme", 3, 1, e);
			}
			Object c_location = null;
			try {
				c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:terminalAST", "location", 3, 2, e);
			}
			return new PterminalAST(c_terminalName, c_lexeme, c_location);
		}

		@Override
		public PterminalAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_terminalName = children[counter];
			counter++;
			final Object c_lexeme = children[counter];
			counter++;
			final Object c_location = children[counter];
			counter++;
			counter = 0;
			return new PterminalAST(c_terminalName, c_lexeme, c_location);
		}

		@Override
		public String getName() {
			return "silver:core:terminalAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AST ::= terminalName::String lexeme::String location::Location ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PterminalAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PterminalAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PterminalAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PterminalAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		public Factory() { }

		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position, terminalName then lexeme then location; originCtx
			// and annotations are ignored.
			return new PterminalAST(children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// Curried form String -> String -> Location -> AST; the function type declares three
			// positional parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:terminalAST";
		}
	}
}
