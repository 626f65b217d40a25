/*
 * Represents a failed parse as a tree node whose only child is the parser's error text, held
 * lazily and forced once by its getter. initProductionAttributeDefinitions installs the three
 * ParseResult equations into the shared synthesized table. getType checks that the child is a
 * String and leaves the tree type free. Prodleton rebuilds the node from an AST after checking the
 * requested type, the child count and the annotations, and Factory builds one directly from its
 * child.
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
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production silver:core:parseFailed
 * top::ParseResult<a> ::= errors::String
 *
 * The result of a failed parse. parseSuccess is false, parseErrors is the message the parser gave,
 * and demanding parseTree is an error that repeats it.
 */
public final class PparseFailed extends NParseResult {
	/**
	 * Index of the message child, read by the parseErrors and parseTree equations.
	 */
	public static final int i_errors = 0;
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_parseFailed;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * initProductionAttributeDefinitions fills the parseSuccess, parseErrors and parseTree slots.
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
	 * Holds a lazy value until getChild_errors replaces it with the forced StringCatter.
	 */
	private Object child_errors;

	/**
	 * The other constructors all end here, defaulting origin to null and isUniqueInvocation to
	 * false.
	 */
	public PparseFailed(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_errors) {
		super(isUniqueInvocation);
		this.child_errors = c_errors;
	}
	public PparseFailed(final NOriginInfo origin, final Object c_errors) {
		this(origin, false, c_errors);
	}
	public PparseFailed(final boolean isUniqueInvocation, final Object c_errors) {
		this(null, isUniqueInvocation, c_errors);
	}
	public PparseFailed(final Object c_errors) {
		this((NOriginInfo) null, c_errors);
	}

	public final StringCatter getChild_errors() {
		// Forced once and stored back. The cast fails if the child does not evaluate to a
		// StringCatter.
		final StringCatter result = (StringCatter) Util.demand(this.child_errors);
		this.child_errors = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_errors: return getChild_errors();
			// Any index other than 0 gives null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_errors: return child_errors;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// The child has no decoration site, so every index gives null.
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
		// Because this returns false, evalForward is not expected to run, and it fails with an
		// internal error if it does.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:parseFailed erroneously claimed to forward");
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
		return "silver:core:parseFailed";
	}

	@Override
	public final TypeRep getType() {
		// a never meets a child, so the result is ParseResult<a> with a left free. Only the errors
		// child is forced and checked.
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			// The message must have type String; any other runtime type fails the unification.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_errors()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'errors' of production 'silver:core:parseFailed'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_parseSuccess__ON__silver_core_ParseResult] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A constant that never reads the child, so it works even if the message would
				// fail to evaluate.
				return Boolean.FALSE;
			}
		};
		synthesizedAttributes[Init.silver_core_parseErrors__ON__silver_core_ParseResult] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Gives the message child as stored.
				return context.childAsIs(i_errors);
			}
		};
		// There is no tree; the error carries the parser's message.
		synthesizedAttributes[Init.silver_core_parseTree__ON__silver_core_ParseResult] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Perror gets a new OriginContext built from this node, with the child added after
				// a fixed first line. For an errors value of "bad token", the message is that
				// first line followed by "bad token". The value Perror returns becomes the
				// attribute's value.
				return Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter(new StringCatter("Demanded parseTree of a failed parse:\n"), (StringCatter) context.childAsIs(i_errors)));
			}
		};
	}

	public static final RTTIManager.Prodleton<PparseFailed> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PparseFailed> {
		public Prodleton() { }

		@Override
		public PparseFailed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// resultType only needs to be some ParseResult; a is fresh, so any tree type is
			// accepted.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parseFailed AST.");
			}
			// Exactly one child AST is accepted.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:parseFailed expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Any annotation name makes the comparison with the empty array fail.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:parseFailed expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_errors = null;
			try {
				// The message AST is reified against String.
				c_errors = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// The report carries the production, the child name, the child count 1 and index
				// 0.
				throw new ChildReifyTraceException("silver:core:parseFailed", "errors", 1, 0, e);
			}
			return new PparseFailed(c_errors);
		}

		@Override
		public PparseFailed constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// The single child is read at position 0; annos is not read.
			final Object c_errors = children[counter];
			counter++;
			counter = 0;
			return new PparseFailed(c_errors);
		}

		@Override
		public String getName() {
			return "silver:core:parseFailed";
		}

		@Override
		public RTTIManager.Nonterminalton<NParseResult> getNonterminalton() {
			return NParseResult.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ParseResult<a> ::= errors::String ";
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
			// occurs_inh is not declared in this class, so this returns the table it inherits.
			return PparseFailed.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PparseFailed.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PparseFailed.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PparseFailed> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NParseResult> factory = new Factory();

	public static final class Factory extends NodeFactory<NParseResult> {
		public Factory() { }

		@Override
		public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The message is passed unforced.
			return new PparseFailed(children[0]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// The type is String -> ParseResult<a>, with a fresh a for each call, so a failure
			// value fits whatever tree type is expected.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a));
		}

		@Override
		public final String toString() {
			return "silver:core:parseFailed";
		}
	}
}
