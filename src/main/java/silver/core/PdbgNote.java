/*
 * Defines an OriginNote node with a single String child, msg, plus what the runtime needs around
 * it: lazy child access, a runtime type check, and ways to build the node. The Prodleton rebuilds
 * a node from an AST after checking the expected type, child count and annotations, and it also
 * builds one directly from an array of children. The Factory builds one when the production is
 * used as a function value. The node never forwards, and its attribute tables are sized from
 * counts in Init and NOriginNote and looked up by index.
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
 * Production silver:core:dbgNote
 * top::OriginNote ::= msg::String
 *
 * The plainest origin note: a message, kept as it is. OriginNote has no attributes, so the
 * production defines none.
 */
public final class PdbgNote extends NOriginNote {
	public static final int i_msg = 0;
	/**
	 * One entry per child; the Prodleton hands this array out through getChildTypes.
	 */
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_dbgNote;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_syn_attrs and num_inh_attrs are not declared in this class, so they come from
	 * NOriginNote or its supertypes.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the unevaluated argument or, once getChild_msg has run, the forced
	 * StringCatter.
	 */
	private Object child_msg;

	/**
	 * Every constructor ends here. isUniqueInvocation goes to the superclass and msg is stored
	 * unevaluated; the shorter forms pass false for isUniqueInvocation when it is not given.
	 */
	public PdbgNote(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg) {
		super(isUniqueInvocation);
		this.child_msg = c_msg;
	}
	public PdbgNote(final NOriginInfo origin, final Object c_msg) {
		this(origin, false, c_msg);
	}
	public PdbgNote(final boolean isUniqueInvocation, final Object c_msg) {
		this(null, isUniqueInvocation, c_msg);
	}
	public PdbgNote(final Object c_msg) {
		this((NOriginInfo) null, c_msg);
	}

	public final StringCatter getChild_msg() {
		// Forces msg, casts it to StringCatter and stores it back, so later calls and getChildLazy
		// see the forced value.
		final StringCatter result = (StringCatter) Util.demand(this.child_msg);
		this.child_msg = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_msg: return getChild_msg();
			// Only index i_msg names a child; other indices give null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_msg: return child_msg;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// msg has no decoration site, so this always returns null.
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
		// The one child is a String, so the node itself is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:dbgNote erroneously claimed to forward");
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
		return "silver:core:dbgNote";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces msg and checks at run time that its value's type unifies with String. A
			// mismatch raises SilverInternalError, and any SilverException from the check is
			// wrapped with the production and child names.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_msg()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:core:dbgNote'", e);
		}
		// The result type is always OriginNote, since the production's signature has no type
		// variables.
		return new BaseTypeRep("silver:core:OriginNote");
	}

	static void initProductionAttributeDefinitions() {
		// OriginNote has no attributes, so there is nothing to define here.
	}

	/**
	 * Shared reflection handle for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdbgNote> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdbgNote> {
		public Prodleton() { }

		@Override
		public PdbgNote reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This holds only when assertions are enabled; otherwise mismatched arrays go on to
			// the annotation check below.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
			// The requested type must unify with OriginNote before any child is read; for example,
			// asking for a String from a dbgNote AST stops here with a SilverError.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:dbgNote AST.");
			}
			// Exactly one child AST is accepted; two children give "expected 1 child(ren), but got
			// 2."
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:dbgNote expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// No annotations are allowed, so any non-empty annotationNames array fails this
			// comparison.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:dbgNote expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_msg = null;
			try {
				// The child is rebuilt from its AST as a String value using the given rules; a
				// failure is wrapped so that the error names this production and the child msg.
				c_msg = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:dbgNote", "msg", 1, 0, e);
			}
			return new PdbgNote(c_msg);
		}

		@Override
		public PdbgNote constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Only the first element is read; annos is ignored because the production takes no
			// annotations.
			final Object c_msg = children[counter];
			counter++;
			counter = 0;
			return new PdbgNote(c_msg);
		}

		@Override
		public String getName() {
			return "silver:core:dbgNote";
		}

		@Override
		public RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() {
			return NOriginNote.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::OriginNote ::= msg::String ";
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
			// occurs_inh is not declared in this class, so this returns the array inherited from
			// NOriginNote or its supertypes.
			return PdbgNote.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PdbgNote.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PdbgNote.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PdbgNote> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NOriginNote> factory = new Factory();

	public static final class Factory extends NodeFactory<NOriginNote> {
		public Factory() { }

		@Override
		public final NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; originCtx and annotations are ignored.
			return new PdbgNote(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// Function type String -> OriginNote: a FunctionTypeRep of arity 1 applied to the
			// argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:OriginNote"));
		}

		@Override
		public final String toString() {
			return "silver:core:dbgNote";
		}
	}
}
