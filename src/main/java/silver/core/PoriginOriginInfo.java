/*
 * Represents, as a tree node, the origin record of a newly built node. It holds three children
 * lazily, and each getter forces its child on first use and stores the result back. The node has
 * no attributes and never forwards, so most accessors just index static tables shared by all
 * instances. getType forces every child and checks its runtime type against the declared one.
 * Prodleton rebuilds a node from an AST by checking the expected type, the child count and the
 * annotations before it reifies each child; Factory and constructDirect build nodes straight from
 * children given by position.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production silver:core:originOriginInfo
 * top::OriginInfo ::= origin::a originNotes::[OriginNote] newlyConstructed::Boolean
 *
 * The origin of a node built by an equation: the node whose equation built it, the origin notes in
 * force there, and whether the node was newly constructed rather than copied.
 * OriginContext.makeNewConstructionOrigin builds it.
 */
public final class PoriginOriginInfo extends NOriginInfo {
	/**
	 * Child indexes, used as the case labels in getChild and getChildLazy.
	 */
	public static final int i_origin = 0;
	public static final int i_originNotes = 1;
	public static final int i_newlyConstructed = 2;
	/**
	 * One entry per child, all null.
	 */
	public static final String[] childTypes = new String[] {null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_originOriginInfo;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by synthesized-attribute number. initProductionAttributeDefinitions installs nothing
	 * here, so every entry stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the nonterminal's inherited-attribute count and returned as is by
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds a lazy value until its getter replaces it with the forced result.
	 */
	private Object child_origin;
	private Object child_originNotes;
	private Object child_newlyConstructed;

	/**
	 * The other three constructors all end here, with origin defaulting to null and
	 * isUniqueInvocation to false.
	 */
	public PoriginOriginInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) {
		super(isUniqueInvocation);
		this.child_origin = c_origin;
		this.child_originNotes = c_originNotes;
		this.child_newlyConstructed = c_newlyConstructed;
	}
	public PoriginOriginInfo(final NOriginInfo origin, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) {
		this(origin, false, c_origin, c_originNotes, c_newlyConstructed);
	}
	public PoriginOriginInfo(final boolean isUniqueInvocation, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) {
		this(null, isUniqueInvocation, c_origin, c_originNotes, c_newlyConstructed);
	}
	public PoriginOriginInfo(final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) {
		this((NOriginInfo) null, c_origin, c_originNotes, c_newlyConstructed);
	}

	public final Object getChild_origin() {
		// Forcing the child and storing the result back means Util.demand runs on the lazy value
		// only once.
		final Object result = (Object) Util.demand(this.child_origin);
		this.child_origin = result;
		return result;
	}
	public final ConsCell getChild_originNotes() {
		final ConsCell result = (ConsCell) Util.demand(this.child_originNotes);
		this.child_originNotes = result;
		return result;
	}
	public final Boolean getChild_newlyConstructed() {
		final Boolean result = (Boolean) Util.demand(this.child_newlyConstructed);
		this.child_newlyConstructed = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_origin: return getChild_origin();
			case i_originNotes: return getChild_originNotes();
			case i_newlyConstructed: return getChild_newlyConstructed();
			// Any index outside 0 to 2 gives null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored object without forcing it.
			case i_origin: return child_origin;
			case i_originNotes: return child_originNotes;
			case i_newlyConstructed: return child_newlyConstructed;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a decoration site, so every index gives null.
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
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward below is not expected to run; if it does run, it
		// fails with an internal error.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:originOriginInfo erroneously claimed to forward");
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
		return "silver:core:originOriginInfo";
	}

	@Override
	public final TypeRep getType() {
		// a is fresh for each call and is unified with the origin child's runtime type only as a
		// consistency check. The result type does not mention a, so it is always OriginInfo.
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			// Each check forces its child. A SilverException raised while checking is rethrown as
			// a TraceException that names the child.
			if(!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_origin()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'origin' of production 'silver:core:originOriginInfo'", e);
		}
		try {
			// The notes must have type [OriginNote].
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), Reflection.getType(getChild_originNotes()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'originNotes' of production 'silver:core:originOriginInfo'", e);
		}
		try {
			// newlyConstructed must be a Boolean.
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_newlyConstructed()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'newlyConstructed' of production 'silver:core:originOriginInfo'", e);
		}
		return new BaseTypeRep("silver:core:OriginInfo");
	}

	static void initProductionAttributeDefinitions() {
		// OriginInfo has no attributes; getParsedOriginLocationOrFallback reads the children.
	}

	public static final RTTIManager.Prodleton<PoriginOriginInfo> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PoriginOriginInfo> {
		public Prodleton() { }

		@Override
		public PoriginOriginInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs must pair up one to one.
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
			// The requested type must unify with OriginInfo before any child is touched, so an AST
			// of the wrong type fails without reifying any children.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:originOriginInfo AST.");
			}
			// Exactly three child ASTs are accepted.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:core:originOriginInfo expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// No annotation names are accepted: any name makes Arrays.equals fail against the
			// empty array.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:originOriginInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_origin = null;
			try {
				// origin is reified against the fresh a, so its type is whatever the AST gives. A
				// failure is reported with the production name, the child name, the child count 3
				// and index 0.
				c_origin = Reflection.reify(rules, freshTypeVar_a, childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:originOriginInfo", "origin", 3, 0, e);
			}
			Object c_originNotes = null;
			try {
				// The second and third children have fixed expected types, so a mismatched AST
				// fails here with index 1 or 2.
				c_originNotes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:originOriginInfo", "originNotes", 3, 1, e);
			}
			Object c_newlyConstructed = null;
			try {
				c_newlyConstructed = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:originOriginInfo", "newlyConstructed", 3, 2, e);
			}
			// The checked children go to the three-argument constructor, so the rebuilt node has
			// isUniqueInvocation false.
			return new PoriginOriginInfo(c_origin, c_originNotes, c_newlyConstructed);
		}

		@Override
		public PoriginOriginInfo constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read in declaration order: origin, then the notes, then the flag. annos
			// is not read, since the production has no annotations.
			final Object c_origin = children[counter];
			counter++;
			final Object c_originNotes = children[counter];
			counter++;
			final Object c_newlyConstructed = children[counter];
			counter++;
			counter = 0;
			return new PoriginOriginInfo(c_origin, c_originNotes, c_newlyConstructed);
		}

		@Override
		public String getName() {
			return "silver:core:originOriginInfo";
		}

		@Override
		public RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
			return NOriginInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::OriginInfo ::= origin::a originNotes::[OriginNote] newlyConstructed::Boolean ";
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
			// occurs_inh is not declared in this class, so this returns the table the class
			// inherits.
			return PoriginOriginInfo.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PoriginOriginInfo.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PoriginOriginInfo.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PoriginOriginInfo> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NOriginInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NOriginInfo> {
		public Factory() { }

		@Override
		public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are passed unforced, in positional order.
			return new PoriginOriginInfo(children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// The type is a, [OriginNote], Boolean -> OriginInfo with a fresh a, so the origin
			// child may have any type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:core:OriginInfo"));
		}

		@Override
		public final String toString() {
			return "silver:core:originOriginInfo";
		}
	}
}
