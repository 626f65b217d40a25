/*
 * Builds the FlagSpec node that describes one command-line flag. Its four children are name,
 * paramString (Maybe<String>), help and flagParser (a Flag), and from them it derives flagName,
 * flagParser and the formatted usage line flagHelpLine. The attribute tables are static and shared
 * by every instance. initProductionAttributeDefinitions fills the three synthesized entries, and
 * the static block gives the Flag child its inherited-attribute row. Children are stored as given,
 * possibly unevaluated, and each getChild_ accessor forces and caches its own. Prodleton and
 * Factory both build the node from its four children in the fixed order name, paramString, help,
 * flagParser, and neither passes an origin.
 */
package silver.util.cmdargs;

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
 * Production silver:util:cmdargs:flagSpec
 * top::FlagSpec ::= name::String paramString::Maybe<String> help::String flagParser::Flag
 *
 * A flag called name, described in the usage text by its name, the name of its parameter if it
 * takes one, and help, and read by flagParser.
 */
public final class PflagSpec extends NFlagSpec {
	/**
	 * Child positions, 0 to 3; the order must agree with the constructor parameters, the children
	 * arrays read by Factory and constructDirect, and the childASTs order in reify.
	 */
	public static final int i_name = 0;
	public static final int i_paramString = 1;
	public static final int i_help = 2;
	public static final int i_flagParser = 3;
	/**
	 * Only flagParser carries a type name here, in slot 3; the other three slots are null.
	 */
	public static final String[] childTypes = new String[] {null, null, null, "silver:util:cmdargs:Flag"};
	/**
	 * Taken from Init; it sizes each local table below, and these may be empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_flagSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the Init constants of FlagSpec attributes; the only entries set are flagName,
	 * flagParser and flagHelpLine.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four rows, one per child; only row 3, for flagParser, is allocated by the static block, so
	 * the other three keys give null from getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_flagParser] = new Lazy[NFlag.num_inh_attrs];
	}

	/**
	 * Each field holds the constructor argument, which may be a thunk, until its getter forces it
	 * and stores the result in its place.
	 */
	private Object child_name;
	private Object child_paramString;
	private Object child_help;
	private Object child_flagParser;

	/**
	 * The origin argument is not stored; only isUniqueInvocation reaches the superclass, and the
	 * shorter constructors end here with false or null filled in.
	 */
	public PflagSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_name, final Object c_paramString, final Object c_help, final Object c_flagParser) {
		super(isUniqueInvocation);
		this.child_name = c_name;
		this.child_paramString = c_paramString;
		this.child_help = c_help;
		this.child_flagParser = c_flagParser;
	}
	public PflagSpec(final NOriginInfo origin, final Object c_name, final Object c_paramString, final Object c_help, final Object c_flagParser) {
		this(origin, false, c_name, c_paramString, c_help, c_flagParser);
	}
	public PflagSpec(final boolean isUniqueInvocation, final Object c_name, final Object c_paramString, final Object c_help, final Object c_flagParser) {
		this(null, isUniqueInvocation, c_name, c_paramString, c_help, c_flagParser);
	}
	public PflagSpec(final Object c_name, final Object c_paramString, final Object c_help, final Object c_flagParser) {
		this((NOriginInfo) null, c_name, c_paramString, c_help, c_flagParser);
	}

	/**
	 * Each getter forces its child once, stores the value back so later calls do not force it
	 * again, and casts it; a child of the wrong runtime class fails with a ClassCastException.
	 */
	public final StringCatter getChild_name() {
		final StringCatter result = (StringCatter) Util.demand(this.child_name);
		this.child_name = result;
		return result;
	}
	public final silver.core.NMaybe getChild_paramString() {
		final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(this.child_paramString);
		this.child_paramString = result;
		return result;
	}
	public final StringCatter getChild_help() {
		final StringCatter result = (StringCatter) Util.demand(this.child_help);
		this.child_help = result;
		return result;
	}
	/**
	 * Returns the Flag node undecorated.
	 */
	public final NFlag getChild_flagParser() {
		final NFlag result = (NFlag) Util.demand(this.child_flagParser);
		this.child_flagParser = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Every case forces its child; an index outside 0 to 3 returns null.
			case i_name: return getChild_name();
			case i_paramString: return getChild_paramString();
			case i_help: return getChild_help();
			case i_flagParser: return getChild_flagParser();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns children as stored, without forcing.
		switch(index) {
			case i_name: return child_name;
			case i_paramString: return child_paramString;
			case i_help: return child_help;
			case i_flagParser: return child_flagParser;
			default: return null;
		}
	}

	/**
	 * No index has a case, so no child reports a decoration site.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		// Nonterminal children are taken back undecorated from the context; the others are reused as
		// they are.
		return new PflagSpec(context.childAsIsLazy(i_name), context.childAsIsLazy(i_paramString), context.childAsIsLazy(i_help), context.childUndecoratedLazy(i_flagParser));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:util:cmdargs:flagSpec erroneously claimed to forward");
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
		return "silver:util:cmdargs:flagSpec";
	}

	/**
	 * Forces all four children and checks them in order: name against String, paramString against
	 * Maybe<String>, help against String, flagParser against Flag. The first failure stops the
	 * check with a TraceException naming that child; the result is always FlagSpec.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_name()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'name' of production 'silver:util:cmdargs:flagSpec'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), Reflection.getType(getChild_paramString()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'paramString' of production 'silver:util:cmdargs:flagSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_help()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'help' of production 'silver:util:cmdargs:flagSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:Flag"), Reflection.getType(getChild_flagParser()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'flagParser' of production 'silver:util:cmdargs:flagSpec'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:FlagSpec");
	}

	static void initProductionAttributeDefinitions() {
		// The flag's name passes through unchanged.
		synthesizedAttributes[Init.silver_util_cmdargs_flagName__ON__silver_util_cmdargs_FlagSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_name);
			}
		};
		// The Flag is handed on undecorated; the reader of the line decorates it with the words it reads.
		synthesizedAttributes[Init.silver_util_cmdargs_flagParser__ON__silver_util_cmdargs_FlagSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_flagParser);
			}
		};
		// Two spaces, the name and the parameter, then the help text from HELP_COLUMN on (or after one space when the name is longer).
		synthesizedAttributes[Init.silver_util_cmdargs_flagHelpLine__ON__silver_util_cmdargs_FlagSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// isJust is read first and fromJust only when it is true, so a nothing parameter
				// is never asked for fromJust and simply adds nothing to the head.
				final silver.core.NMaybe param = (silver.core.NMaybe) context.childAsIs(i_paramString);
				// With name "--out" and parameter just "file", head is "  --out file", 12
				// characters long.
				final String head = "  " + context.childAsIs(i_name).toString()
					+ (((Boolean) param.synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? " " + param.synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe).toString() : "");
				final StringBuilder line = new StringBuilder(head);
				// The do-while always appends at least one space. For that 12-character head it
				// appends 14, so the line is 26 long and help starts at column 26. A 30-character
				// head gets exactly one space, reaching 31, so name and help never run together.
				do {
					line.append(' ');
				} while (line.length() < HELP_COLUMN);
				// The help text is appended unchanged after the padding, and the whole line is
				// returned as a StringCatter.
				return new StringCatter(line.append(context.childAsIs(i_help).toString()).toString());
			}
		};
	}

	public static final RTTIManager.Prodleton<PflagSpec> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PflagSpec> {
		public Prodleton() { }

		@Override
		public PflagSpec reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:FlagSpec");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:flagSpec AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:util:cmdargs:flagSpec expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:util:cmdargs:flagSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_name = null;
			try {
				c_name = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "name", 4, 0, e);
			}
			Object c_paramString = null;
			try {
				c_paramString = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "paramString", 4, 1, e);
			}
			Object c_help = null;
			try {
				c_help = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "help", 4, 2, e);
			}
			Object c_flagParser = null;
			try {
				// flagParser is rebuilt against the Flag nonterminal type, unlike the three
				// plain-valued children before it.
				c_flagParser = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:Flag"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:util:cmdargs:flagSpec", "flagParser", 4, 3, e);
			}
			return new PflagSpec(c_name, c_paramString, c_help, c_flagParser);
		}

		@Override
		public PflagSpec constructDirect(final Object[] children, final Object[] annos) {
			// The children array is read in position order, name first and flagParser last; annos
			// is ignored, and the counter is reset afterwards.
			int counter = 0;
			final Object c_name = children[counter];
			counter++;
			final Object c_paramString = children[counter];
			counter++;
			final Object c_help = children[counter];
			counter++;
			final Object c_flagParser = children[counter];
			counter++;
			counter = 0;
			return new PflagSpec(c_name, c_paramString, c_help, c_flagParser);
		}

		@Override
		public String getName() {
			return "silver:util:cmdargs:flagSpec";
		}

		@Override
		public RTTIManager.Nonterminalton<NFlagSpec> getNonterminalton() {
			return NFlagSpec.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::FlagSpec ::= name::String paramString::Maybe<String> help::String flagParser::Flag ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PflagSpec.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PflagSpec.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PflagSpec.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PflagSpec> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NFlagSpec> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlagSpec> {
		public Factory() { }

		@Override
		public final NFlagSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The four children are taken in position order; the origin context and annotations
			// are not used.
			return new PflagSpec(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final TypeRep getType() {
			// A curried function type over four arguments, String, Maybe<String>, String and Flag,
			// giving FlagSpec, with no named parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:Flag")), new BaseTypeRep("silver:util:cmdargs:FlagSpec"));
		}

		@Override
		public final String toString() {
			return "silver:util:cmdargs:flagSpec";
		}
	}

	/**
	 * The column at which the help text of a flag starts in the usage text.
	 */
	public static final int HELP_COLUMN = 26;
}
