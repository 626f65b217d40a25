/*
 * Builds TerminalDescriptor values, which have no children and carry four annotations. The
 * annotations are lexeme, lexerClasses, terminalLocation and terminalName, always passed in that
 * order to the NTerminalDescriptor constructor, which stores them. Prodleton checks the result
 * type, the absence of children and the exact annotation list, then reifies each annotation
 * against its type. Factory and constructDirect take the annotations by position from an array.
 * Every path builds the node with the same annotation order, so the order must be kept identical
 * in all of them.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

/**
 * Production silver:core:terminalDescriptor
 * top::TerminalDescriptor ::=
 *
 * The one production of TerminalDescriptor. Everything it says is in its four annotations, which
 * the nonterminal keeps.
 */
public final class PterminalDescriptor extends NTerminalDescriptor {
	/**
	 * No children, so the per-child tables are empty: childTypes, childInheritedAttributes and
	 * childInhContextTypeVars.
	 */
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_terminalDescriptor;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The annotation arguments go to the superclass in this order; swapping two of them would
	 * silently store one annotation under another's name.
	 */
	public PterminalDescriptor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_lexeme, final Object a_silver_core_lexerClasses, final Object a_silver_core_terminalLocation, final Object a_silver_core_terminalName) {
		super(isUniqueInvocation, a_silver_core_lexeme, a_silver_core_lexerClasses, a_silver_core_terminalLocation, a_silver_core_terminalName);
	}
	public PterminalDescriptor(final NOriginInfo origin, final Object a_silver_core_lexeme, final Object a_silver_core_lexerClasses, final Object a_silver_core_terminalLocation, final Object a_silver_core_terminalName) {
		this(origin, false, a_silver_core_lexeme, a_silver_core_lexerClasses, a_silver_core_terminalLocation, a_silver_core_terminalName);
	}
	public PterminalDescriptor(final boolean isUniqueInvocation, final Object a_silver_core_lexeme, final Object a_silver_core_lexerClasses, final Object a_silver_core_terminalLocation, final Object a_silver_core_terminalName) {
		this(null, isUniqueInvocation, a_silver_core_lexeme, a_silver_core_lexerClasses, a_silver_core_terminalLocation, a_silver_core_terminalName);
	}
	/**
	 * Shortest form: null origin and isUniqueInvocation false, by way of the constructors above.
	 */
	public PterminalDescriptor(final Object a_silver_core_lexeme, final Object a_silver_core_lexerClasses, final Object a_silver_core_terminalLocation, final Object a_silver_core_terminalName) {
		this((NOriginInfo) null, a_silver_core_lexeme, a_silver_core_lexerClasses, a_silver_core_terminalLocation, a_silver_core_terminalName);
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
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
		return 0;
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
		// There are no children, so the node itself, with its annotations, is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:terminalDescriptor erroneously claimed to forward");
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
		return "silver:core:terminalDescriptor";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:TerminalDescriptor");
	}

	static void initProductionAttributeDefinitions() {
		// TerminalDescriptor has no attributes; its annotations are read through the annotation
		// interfaces.
	}

	public static final RTTIManager.Prodleton<PterminalDescriptor> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalDescriptor> {
		public Prodleton() { }

		@Override
		public PterminalDescriptor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:TerminalDescriptor");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:terminalDescriptor AST.");
			}
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:core:terminalDescriptor expected 0 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals is order-sensitive. For example, the same four names with terminalName
			// given first fail this check, even though the set of names is the same.
			final String[] expectedAnnotationNames = new String[] {"silver:core:lexeme", "silver:core:lexerClasses", "silver:core:terminalLocation", "silver:core:terminalName"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:terminalDescriptor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object a_silver_core_lexeme = null;
			try {
				a_silver_core_lexeme = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(final SilverException e) {
				// Unlike a child failure, this exception carries only the production and
				// annotation names, with no index.
				throw new AnnotationReifyTraceException("silver:core:terminalDescriptor", "silver:core:lexeme", e);
			}
			Object a_silver_core_lexerClasses = null;
			try {
				// lexerClasses is a list of strings, built as the list constructor applied to
				// String.
				a_silver_core_lexerClasses = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), annotationASTs[1]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:core:terminalDescriptor", "silver:core:lexerClasses", e);
			}
			Object a_silver_core_terminalLocation = null;
			try {
				a_silver_core_terminalLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[2]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:core:terminalDescriptor", "silver:core:terminalLocation", e);
			}
			Object a_silver_core_terminalName = null;
			try {
				a_silver_core_terminalName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[3]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:core:terminalDescriptor", "silver:core:terminalName", e);
			}
			return new PterminalDescriptor(a_silver_core_lexeme, a_silver_core_lexerClasses, a_silver_core_terminalLocation, a_silver_core_terminalName);
		}

		@Override
		public PterminalDescriptor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			final Object a_silver_core_lexeme = annos[counter];
			counter++;
			final Object a_silver_core_lexerClasses = annos[counter];
			counter++;
			final Object a_silver_core_terminalLocation = annos[counter];
			counter++;
			final Object a_silver_core_terminalName = annos[counter];
			counter++;
			return new PterminalDescriptor(a_silver_core_lexeme, a_silver_core_lexerClasses, a_silver_core_terminalLocation, a_silver_core_terminalName);
		}

		@Override
		public String getName() {
			return "silver:core:terminalDescriptor";
		}

		@Override
		public RTTIManager.Nonterminalton<NTerminalDescriptor> getNonterminalton() {
			return NTerminalDescriptor.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TerminalDescriptor ::=  ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 4;
		}

		@Override
		public String[] getOccursInh() {
			return PterminalDescriptor.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PterminalDescriptor.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PterminalDescriptor.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PterminalDescriptor> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NTerminalDescriptor> factory = new Factory();

	public static final class Factory extends NodeFactory<NTerminalDescriptor> {
		public Factory() { }

		@Override
		public final NTerminalDescriptor invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// annotations[0] to [3] map to lexeme, lexerClasses, terminalLocation and
			// terminalName; children is not read.
			return new PterminalDescriptor(annotations[0], annotations[1], annotations[2], annotations[3]);
		}

		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"lexeme", "lexerClasses", "terminalLocation", "terminalName"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:TerminalDescriptor"));
		}

		@Override
		public final String toString() {
			return "silver:core:terminalDescriptor";
		}
	}
}
