/*
 * Represents a RootSpec for a grammar that could not be parsed, holding a list of string pairs and
 * two strings. Its children are all plain values, so childTypes holds null for each, the three
 * childInheritedAttributes slots stay null, and undecorating returns the node itself.
 * initProductionAttributeDefinitions fills the synthesized table: three attributes hand back the
 * children unchanged, and three others are the empty list. Children are stored possibly unforced
 * and cached when a getter first reads them. The Prodleton and Factory rebuild the node from an
 * AST or an argument array.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NOriginInfo;

/**
 * Production silver:compiler:driver:util:errorRootSpec
 * top::RootSpec ::= e::[Pair<String String>] grammarName::String grammarSource::String
 *
 * A grammar some of whose files did not parse: e pairs the name of each such file with the
 * parser's message. The grammar has no definition and exports nothing.
 */
public final class PerrorRootSpec extends NRootSpec {
	/**
	 * Child indices used by the getter switches and by context.childAsIs in the attribute
	 * definitions.
	 */
	public static final int i_e = 0;
	public static final int i_grammarName = 1;
	public static final int i_grammarSource = 2;
	/**
	 * Null for every child, unlike the nonterminal children of consGrammars; the declared child
	 * types appear only in getType, reify and the Factory.
	 */
	public static final String[] childTypes = new String[] {null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_errorRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three outer slots that are never filled, so getChildInheritedAttributes returns null for
	 * each child index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds the constructor argument, possibly a thunk, until its getter stores the
	 * forced value back.
	 */
	private Object child_e;
	private Object child_grammarName;
	private Object child_grammarSource;

	/**
	 * Every constructor ends here; the shorter ones pass isUniqueInvocation false and a null
	 * origin.
	 */
	public PerrorRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_grammarName, final Object c_grammarSource) {
		super(isUniqueInvocation);
		this.child_e = c_e;
		this.child_grammarName = c_grammarName;
		this.child_grammarSource = c_grammarSource;
	}
	public PerrorRootSpec(final NOriginInfo origin, final Object c_e, final Object c_grammarName, final Object c_grammarSource) {
		this(origin, false, c_e, c_grammarName, c_grammarSource);
	}
	public PerrorRootSpec(final boolean isUniqueInvocation, final Object c_e, final Object c_grammarName, final Object c_grammarSource) {
		this(null, isUniqueInvocation, c_e, c_grammarName, c_grammarSource);
	}
	public PerrorRootSpec(final Object c_e, final Object c_grammarName, final Object c_grammarSource) {
		this((NOriginInfo) null, c_e, c_grammarName, c_grammarSource);
	}

	/**
	 * Forces e and casts it to ConsCell; the element types are not checked here, only by getType
	 * and reify.
	 */
	public final ConsCell getChild_e() {
		final ConsCell result = (ConsCell) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	/**
	 * grammarName and grammarSource are both forced and cast to StringCatter, throwing
	 * ClassCastException for any other type.
	 */
	public final StringCatter getChild_grammarName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarName);
		this.child_grammarName = result;
		return result;
	}
	public final StringCatter getChild_grammarSource() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarSource);
		this.child_grammarSource = result;
		return result;
	}

	/**
	 * Forces the requested child; an index outside 0 to 2 gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_e: return getChild_e();
			case i_grammarName: return getChild_grammarName();
			case i_grammarSource: return getChild_grammarSource();
			default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, which may be a thunk or the cached result of an
	 * earlier getter call.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_e: return child_e;
			case i_grammarName: return child_grammarName;
			case i_grammarSource: return child_grammarSource;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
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
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	/**
	 * Because this is false, evalForward is reached only if the runtime tables disagree with it,
	 * and it always throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:errorRootSpec erroneously claimed to forward");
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
		return "silver:compiler:driver:util:errorRootSpec";
	}

	/**
	 * Unifies each child's runtime type with its declared type in order e, grammarName,
	 * grammarSource. The type of e is built as the list type applied to Pair applied to String and
	 * then String, that is [Pair<String String>]. A SilverException from any step is wrapped in a
	 * TraceException naming the child, and the result is always RootSpec.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_grammarName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_grammarSource()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grammarSource' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}

	/**
	 * Sets only six synthesized slots; any other synthesized attribute of RootSpec stays null in
	 * this table.
	 */
	static void initProductionAttributeDefinitions() {
		// declaredName is the grammarName child read through childAsIs, and grammarSource below is
		// the grammarSource child read the same way.
		synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_grammarName);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_grammarSource);
			}
		};
		// parsingErrors hands back the pair list exactly as given to the constructor, so a grammar
		// built with k pairs reports those k pairs in the same order.
		synthesizedAttributes[Init.silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_e);
			}
		};
		// occursDefs, defs and exportedGrammars below all return the shared ConsCell.nil without
		// reading any child or inherited attribute.
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
	}

	public static final RTTIManager.Prodleton<PerrorRootSpec> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PerrorRootSpec> {
		public Prodleton() { }

		@Override
		public PerrorRootSpec reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:errorRootSpec AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:driver:util:errorRootSpec expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:errorRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e = null;
			try {
				// The list-of-pairs type is built again here with the same shape as in getType, so
				// the two must be changed together.
				c_e = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "e", 3, 0, e);
			}
			Object c_grammarName = null;
			try {
				c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarName", 3, 1, e);
			}
			Object c_grammarSource = null;
			try {
				c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarSource", 3, 2, e);
			}
			return new PerrorRootSpec(c_e, c_grammarName, c_grammarSource);
		}

		@Override
		public PerrorRootSpec constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0], [1] and [2] as e, grammarName and grammarSource and ignores
			// annos; an array shorter than three throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_e = children[counter];
			counter++;
			final Object c_grammarName = children[counter];
			counter++;
			final Object c_grammarSource = children[counter];
			counter++;
			counter = 0;
			return new PerrorRootSpec(c_e, c_grammarName, c_grammarSource);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:util:errorRootSpec";
		}

		@Override
		public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::RootSpec ::= e::[Pair<String String>] grammarName::String grammarSource::String ";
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
			return PerrorRootSpec.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PerrorRootSpec.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PerrorRootSpec.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PerrorRootSpec> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NRootSpec> factory = new Factory();

	public static final class Factory extends NodeFactory<NRootSpec> {
		public Factory() { }

		@Override
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same order as constructDirect: e, grammarName, grammarSource.
			return new PerrorRootSpec(children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type [Pair<String String>] -> String -> String -> RootSpec, built as a
			// FunctionTypeRep of arity 3 with an empty name array, applied to each argument type
			// and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:errorRootSpec";
		}
	}
}
