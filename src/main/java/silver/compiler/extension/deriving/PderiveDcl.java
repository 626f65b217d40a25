/*
 * Represents a declaration of the form "derive tc on nt;" as an AGDcl node with two QName children
 * and a location annotation. Its forward turns the class name into a full name. For Eq or Ord it
 * forwards to PderiveEqDcl or PderiveOrdDcl, which receive the decorated nt child; any other name
 * forwards to an error declaration. initProductionAttributeDefinitions fills static tables that
 * all instances share: the unparse string, the env passed down to both children, a local list of
 * checking errors, and an errors collection whose base reports the local errors, or the forward's
 * errors when the local list is empty. Children are stored lazily and forced on first access, and
 * Prodleton and Factory build instances from reflected ASTs or positional arrays.
 */
package silver.compiler.extension.deriving;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PerrorAGDcl;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.core.PstartsWith;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Every per-production table below is static, so one instance's lookups go through the same arrays
 * as every other; only the two child slots are per instance.
 */
public final class PderiveDcl extends NAGDcl {
	/**
	 * Child index for the type class name; it must match position 0 in childTypes, cs[0] in reify,
	 * and children[0] in Factory.invoke.
	 */
	public static final int i_tc = 0;
	/**
	 * Child index for the nonterminal name; it must match position 1 in childTypes, cs[1] in
	 * reify, and children[1] in Factory.invoke.
	 */
	public static final int i_nt = 1;
	/**
	 * The declared child types, ordered by the child indices above; the Prodleton hands this array
	 * out through getChildTypes.
	 */
	public static final String childTypes[] = {"silver:compiler:definition:core:QName","silver:compiler:definition:core:QName",};
	/**
	 * The local attribute count comes from the package Init class and sizes every local table
	 * below, so those tables and the Init indices must agree.
	 */
	public static final int num_local_attrs = silver.compiler.extension.deriving.Init.count_local__ON__silver_compiler_extension_deriving_deriveDcl;
	/**
	 * Local attribute names, indexed by local index; getNameOfLocalAttr reads from here.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the AGDcl synthesized count; a slot stays null unless
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child, indexed by i_tc and i_nt; each row maps a QName inherited index to the
	 * equation that supplies it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Both rows are sized by the QName inherited count because both children are QNames.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
	}

	/**
	 * Equations for local attributes, filled by index from Init, such as the localErrors entry set
	 * below.
	 */
	public static final Lazy localAttributes[] = new Lazy[PderiveDcl.num_local_attrs];
	public static final Lazy localDecSites[] = new Lazy[PderiveDcl.num_local_attrs];
	/**
	 * Rows are left null here; getLocalInheritedAttributes returns whatever row the given index
	 * holds.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PderiveDcl.num_local_attrs][];
	/**
	 * Inherited equations given to the forward tree; none are assigned in this class, so every
	 * slot stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean localIsForward[] = new boolean[PderiveDcl.num_local_attrs];

	/**
	 * -1 for both children, the same value for each entry.
	 */
	public static final int childInhContextTypeVars[] = {-1,-1,};
	public static final int localInhContextTypeVars[] = new int[PderiveDcl.num_local_attrs];


	/**
	 * Holds either an unevaluated value or the demanded NQName; getChild_tc overwrites it with the
	 * result after the first demand.
	 */
	private Object child_tc;
	private Object child_nt;

	/**
	 * Only isUniqueInvocation and the location go to the superclass; the children stay unforced
	 * until a getter or decoration needs them.
	 */
	public PderiveDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_tc, final Object c_nt, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_tc = c_tc;
		this.child_nt = c_nt;
	}
	/**
	 * Shorthand overloads that chain down to the full constructor, defaulting isUniqueInvocation
	 * to false and origin to null where those are omitted.
	 */
	public PderiveDcl(final NOriginInfo origin, final Object c_tc, final Object c_nt, final Object a_silver_core_location) { this(origin, false, c_tc, c_nt, a_silver_core_location); }
	public PderiveDcl(final boolean isUniqueInvocation, final Object c_tc, final Object c_nt, final Object a_silver_core_location) { this(null, isUniqueInvocation, c_tc, c_nt, a_silver_core_location); }
	public PderiveDcl(final Object c_tc, final Object c_nt, final Object a_silver_core_location) { this(null, c_tc, c_nt, a_silver_core_location); }

	/**
	 * Forces the stored child through Util.demand and caches the result in the field, so later
	 * calls skip evaluation; the cast fails if the value is not an NQName.
	 */
	public final NQName getChild_tc() {
		final NQName result = (NQName) Util.demand(this.child_tc);
		this.child_tc = result;
		return result;
	}
	/**
	 * Same force-and-cache step as getChild_tc, applied to the nt child.
	 */
	public final NQName getChild_nt() {
		final NQName result = (NQName) Util.demand(this.child_nt);
		this.child_nt = result;
		return result;
	}

	@Override
	public final Object getChild(final int i) {
		switch (i) {
			case i_tc: return this.getChild_tc();
			case i_nt: return this.getChild_nt();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
			case i_tc: return this.child_tc;
			case i_nt: return this.child_nt;
			default: return null;
		}
	}

	@Override
	public final Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must stay equal to the number of child indices and to getChildCount in the Prodleton.
		return 2;
	}

	@Override public final Lazy getSynthesized(final int index) { return PderiveDcl.synthesizedAttributes[index]; }
	@Override public final Lazy[] getLocalInheritedAttributes(final int dcr) { return PderiveDcl.localInheritedAttributes[dcr]; }
	@Override public final Lazy[] getChildInheritedAttributes(final int i) { return PderiveDcl.childInheritedAttributes[i]; }

	@Override
	public Node evalUndecorate(final DecoratedNode nodeContext) {
		return new PderiveDcl(nodeContext.childUndecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_tc), nodeContext.childUndecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_nt), anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Full name of the type class: prefixed with "silver:core:" unless it already starts with it
		final Thunk<StringCatter> __SV_LOCAL___match_expr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
			// Example: a tc named "Eq" gives "silver:core:Eq", while "silver:core:Ord" passes
			// through unchanged. The name attribute is read lazily for the test and decorated
			// again for the true branch.
			return PstartsWith.invoke(new OriginContext(context.getNode(), null), new StringCatter("silver:core:"), context.childDecoratedSynthesizedLazy(silver.compiler.extension.deriving.PderiveDcl.i_tc, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)).booleanValue()
				? (StringCatter) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_tc).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)
				: (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("silver:core:"), context.childDecoratedSynthesizedLazy(silver.compiler.extension.deriving.PderiveDcl.i_tc, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName) }, null);
		}});
		// Unknown type class: forward to an error declaration
		final Thunk<NAGDcl> __SV_LOCAL___match_fail = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
			// Generic pattern match failure, built but never demanded
			new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
				return (NAGDcl) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:deriving Derive.sv:68:4\n")));
			}});
			// Reads the same match expression for use in the error message, so the message shows
			// the full name, as in "Cannot derive type class silver:core:Show".
			final Thunk<StringCatter> __SV_LOCAL_fn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
				return (StringCatter) __SV_LOCAL___match_expr.eval();
			}});
			// Builds the error declaration with a one-element error list located at the tc child,
			// while the declaration itself takes this node's location.
			return new PerrorAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						// The error points at the location annotation of the tc term that was
						// decorated, not at the whole declaration.
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_tc)))).getAnno_silver_core_location();
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new StringCatter(new StringCatter("Cannot derive type class "), (StringCatter) __SV_LOCAL_fn.eval());
					}}));
				}}), ConsCell.nil);
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}}));
		}});
		// Matches only the exact strings below, so a name like "Eq" only succeeds because the
		// match expression has already added the prefix.
		return new PatternLazy<StringCatter, NAGDcl>() {
			public final NAGDcl eval(final DecoratedNode context, final StringCatter scrutinee) {
				if (scrutinee.equals("silver:core:Eq")) {
					// The Eq deriving declaration is built as a unique invocation. It receives the
					// nt child already decorated in this context (passed lazily) and the location
					// of this node's own term.
					return new PderiveEqDcl(true, context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_nt), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}}));
				}
				if (scrutinee.equals("silver:core:Ord")) {
					// Built the same way as the Eq case, but produces the Ord deriving
					// declaration.
					return new PderiveOrdDcl(true, context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_nt), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}}));
				}
				// Any other full name, including an unknown or misspelled class, forwards to the
				// error declaration.
				return (NAGDcl) __SV_LOCAL___match_fail.eval();
			}
		}.eval(context, (StringCatter) __SV_LOCAL___match_expr.eval());
	}
	/**
	 * Always the static array, whose slots are never assigned in this class.
	 */
	@Override public final Lazy[] getForwardInheritedAttributes() { return PderiveDcl.forwardInheritedAttributes; }
	@Override public final boolean getLocalIsForward(final int localIndex) { return PderiveDcl.localIsForward[localIndex]; }
	@Override public final Lazy getLocal(final int index) { return PderiveDcl.localAttributes[index]; }
	@Override public final Lazy getLocalDecSite(final int index) { return PderiveDcl.localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return PderiveDcl.occurs_local[index]; }
	/**
	 * Must match the name the Prodleton and Factory report, since all three identify the same
	 * production.
	 */
	@Override public final String getName() { return "silver:compiler:extension:deriving:deriveDcl"; }

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_tc())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tc' of production 'silver:compiler:extension:deriving:deriveDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:deriving:deriveDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	@Override
	public final RTTIManager.Prodleton<PderiveDcl> getProdleton() { return prodleton; }
	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PderiveDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PderiveDcl> {
		@Override
		public final PderiveDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] cs, final String[] annotationNames, final NAST[] annotations) {
			assert annotationNames.length == annotations.length;
			// The location annotation is read from annotations[0], because the name check below
			// allows exactly one annotation.
			final int ia_silver_core_location = 0;
			// "top::AGDcl ::= tc::QName nt::QName "
	
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveDcl AST.");
			// Example: an AST with 3 children fails here with "expected 2 child(ren), but got 3",
			// before any child is reified.
			if (cs.length != 2)
				throw new SilverError("Production silver:compiler:extension:deriving:deriveDcl expected 2 child(ren), but got " + cs.length + ".");
	
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals requires the same length and order, so an AST without annotations
			// fails with the message ending "but got none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:deriving:deriveDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
			// First, reify all children.
			Object c_tc = null;
			try {
				c_tc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), cs[0]);
			} catch (SilverException e) {
				// The arguments 2 and 0 give the child count and this child's index, for the trace
				// message.
				throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveDcl", "tc", 2, 0, e);
			}
			Object c_nt = null;
			try {
				c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), cs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveDcl", "nt", 2, 1, e);
			}
			// Second, reify all annotations.
			Object a_silver_core_location = null;
			try {
				// The annotation is reified against the Location type; a failure is reported under
				// the annotation's full name.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotations[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:deriving:deriveDcl", "silver:core:location", e);
			}
			// Last, construct.
			return new PderiveDcl(c_tc, c_nt, a_silver_core_location);
		}
	
		@Override
		public final PderiveDcl constructDirect(final Object[] cs, final Object[] as) {
			int counter = 0;
			final Object c_tc = cs[counter++];
			final Object c_nt = cs[counter++];
	
			counter = 0;
			final Object a_silver_core_location = as[counter++];
			return new PderiveDcl(c_tc, c_nt, a_silver_core_location);
		}
	
		public final String getName() {
			return "silver:compiler:extension:deriving:deriveDcl";
		}
	
		public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		public final String getTypeUnparse() {
			return "top::AGDcl ::= tc::QName nt::QName ";
		}

		public final int getChildCount() {
			// Kept in step with getNumberOfChildren and the reify child check.
			return 2;
		}

		public final int getAnnoCount() {
			// The single annotation is silver:core:location.
			return 1;
		}
	
		public final String[] getOccursInh() {
			return PderiveDcl.occurs_inh;
		}
	
		@Override
		public final String[] getChildTypes()  {
			return PderiveDcl.childTypes;
		}

		/**
		 * Hands out the same static table the node instances use, so changes through it affect all
		 * instances.
		 */
		public final Lazy[][] getChildInheritedAttributes() {
			return PderiveDcl.childInheritedAttributes;
		}
	
	}

	/**
	 * Shared factory that builds the production from positional children and annotations.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Uses children[0] as tc, children[1] as nt, and annotations[0] as the location; originCtx
		 * is not passed on, so the node's origin is null.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PderiveDcl(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The function type takes two positional QName arguments and one named "location"
			// argument of type Location, and returns AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
	
		public final String toString() {
			return "silver:compiler:extension:deriving:deriveDcl";
		}
	}

	/**
	 * Fills the static equation tables read by getSynthesized, getChildInheritedAttributes and
	 * getLocal; until it runs, those slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		// Example: children unparsing to "Eq" and "Expr" give "derive Eq on Expr;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("derive "), new StringCatter((StringCatter) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_tc).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")))));
		 }};
		// The tc name is looked up in the same env this declaration inherits.
		childInheritedAttributes[silver.compiler.extension.deriving.PderiveDcl.i_tc][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		 }};
		// The nt name gets the same env as tc, so both names are resolved in one scope.
		childInheritedAttributes[silver.compiler.extension.deriving.PderiveDcl.i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		 }};
		// Lookup errors of both names, then: tc must be a type class, nt a nonterminal type that is not closed
		localAttributes[silver.compiler.extension.deriving.Init.silver_compiler_extension_deriving_Derive_sv_53_2_localErrors__ON__silver_compiler_extension_deriving_deriveDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_tc).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						// The test is lazy: when tc is not found, the && stops before the dcl is
						// decorated and asked isClass.
						return ((Boolean) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_tc).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
							&& !((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_tc).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue()
							? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_tc)))).getAnno_silver_core_location();
								}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									// The message uses the looked-up full name, e.g.
									// "silver:core:Foo is not a type class", and is placed at the
									// tc child's location.
									return new StringCatter((StringCatter) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_tc).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), new StringCatter(" is not a type class"));
								}}));
							}}), ConsCell.nil) : ConsCell.nil;
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							// Fails when nt is found but either is not a type declaration or its
							// type scheme is not a nonterminal, so a plain type alias-like entry
							// that is a type but not a nonterminal still errors.
							return ((Boolean) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
								&& (!((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue()
									|| !((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType)).booleanValue())
								? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_nt)))).getAnno_silver_core_location();
									}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										// Placed at the nt child's location; like the class check,
										// it names the looked-up full name.
										return new StringCatter((StringCatter) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), new StringCatter(" is not a nonterminal"));
									}}));
								}}), ConsCell.nil) : ConsCell.nil;
						}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							// This check runs separately from the one above, so a found name can
							// add both errors only if it is a closed declaration that also fails
							// the nonterminal test.
							return ((Boolean) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
								&& ((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue()
								? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveDcl.i_nt)))).getAnno_silver_core_location();
									}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										// Example: a closed nonterminal whose full name is
										// "a:Expr" yields "Cannot derive instances for a:Expr,
										// since that nonterminal is closed".
										return new StringCatter(new StringCatter("Cannot derive instances for "), new StringCatter((StringCatter) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), new StringCatter(", since that nonterminal is closed")));
									}}));
								}}), ConsCell.nil) : ConsCell.nil;
						}}) }, null);
					}}) }, null);
				}}) }, null);
			}}) }, null);
		 }};
		// The collection is created only if the slot is empty, so running init again keeps the
		// existing collection and anything added to it; setBase then replaces only its base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Local errors win: when they are non-empty only they are reported and the forward is
			// not consulted. Example: if tc names a type that is not a class, only "is not a type
			// class" appears. If tc is unfound, its lookup error appears. If both names pass these
			// checks but the class is neither Eq nor Ord, the list is empty and the forward's
			// "Cannot derive type class" error is reported instead.
			return Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.deriving.Init.silver_compiler_extension_deriving_Derive_sv_53_2_localErrors__ON__silver_compiler_extension_deriving_deriveDcl)).booleanValue() ? context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl) : (ConsCell) context.localAsIs(silver.compiler.extension.deriving.Init.silver_compiler_extension_deriving_Derive_sv_53_2_localErrors__ON__silver_compiler_extension_deriving_deriveDcl);
		 }});
	}

}
