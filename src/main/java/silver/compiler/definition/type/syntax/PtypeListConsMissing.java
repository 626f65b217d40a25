/*
 * Represents a type-argument list that starts with a missing argument written `_` and continues
 * with a further list. Its attribute equations live in static tables shared by every instance and
 * are filled by initProductionAttributeDefinitions. They pass types and free variables through
 * from the list child, add one to the missing count, prepend "_ " to the unparse, hand the list
 * the tail of the incoming argument kinds, and report an error when provided arguments follow the
 * `_`. Children are held lazily and forced on first access. The Prodleton rebuilds nodes from AST
 * values and the Factory builds them from positional arrays.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.type.NKind;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PtypeListConsMissing extends NTypeExprs {
	/**
	 * Child slot indices used with the context's childDecorated and childAsIs calls: 0 is the `_`
	 * token and 1 is the nested list.
	 */
	public static final int i__G_1 = 0;
	public static final int i_list = 1;
	/**
	 * Type names per child slot; slot 0, the `_` token, is null here, and only slot 1 names a
	 * nonterminal.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:TypeExprs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeListConsMissing;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for synthesized attributes, indexed by the Init attribute indices and filled by
	 * initProductionAttributeDefinitions; an index with no equation stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child slot; only slot 1 gets an inner array, in the static block
	 * below, so the terminal child at slot 0 has no inherited-attribute table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the nonterminal's inherited-attribute count, so any Init inherited index can be
		// stored for the list child.
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}
	/**
	 * Holds either an unevaluated value or, once getChild__G_1 has run, the forced token.
	 */
	private Object childUnderscore;
	private Object childList;
	/**
	 * Children may arrive as thunks and are not evaluated here, only on the first getChild call.
	 */
	public PtypeListConsMissing(final NOriginInfo origin, final boolean isUniqueInvocation, final Object underscore, final Object list, final Object location) {
		super(isUniqueInvocation, location);
		childUnderscore = underscore;
		childList = list;
	}
	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null.
	 */
	public PtypeListConsMissing(final NOriginInfo origin, final Object underscore, final Object list, final Object location) {
		this(origin, false, underscore, list, location);
	}
	public PtypeListConsMissing(final boolean isUniqueInvocation, final Object underscore, final Object list, final Object location) {
		this(null, isUniqueInvocation, underscore, list, location);
	}
	public PtypeListConsMissing(final Object underscore, final Object list, final Object location) {
		this(null, underscore, list, location);
	}
	public final TUnderScore_t getChild__G_1() {
		// Util.demand forces a thunk if one is stored; writing the result back into the field
		// means later calls skip re-evaluation and getChildLazy then returns the forced value.
		final Object undecorated = Util.demand(childUnderscore);
		final TUnderScore_t result = (TUnderScore_t) undecorated;
		childUnderscore = result;
		return result;
	}
	public final NTypeExprs getChild_list() {
		final Object undecorated = Util.demand(childList);
		final NTypeExprs result = (NTypeExprs) undecorated;
		childList = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild__G_1();
		case 1:
			return getChild_list();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return childUnderscore;
		case 1:
			return childList;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return new PtypeListConsMissing(childUnderscore, context.childUndecoratedLazy(i_list), anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeListConsMissing erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:typeListConsMissing";
	}
	@Override
	public final TypeRep getType() {
		try {
			TypeRep unifyVar0 = new BaseTypeRep("silver:compiler:definition:core:UnderScore_t");
			TypeRep unifyVar1 = Reflection.getType(getChild__G_1());
			if(!TypeRep.unify(unifyVar0, unifyVar1)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:typeListConsMissing'", e);
		}
		try {
			TypeRep unifyVar0 = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
			TypeRep unifyVar1 = Reflection.getType(getChild_list());
			if(!TypeRep.unify(unifyVar0, unifyVar1)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'list' of production 'silver:compiler:definition:type:syntax:typeListConsMissing'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
	}
	/**
	 * The get methods read the static tables this fills, so until it has run they return null
	 * entries.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends through the String semigroup, with the literal "_ " first and the list's
				// unparse second, left lazy; a list unparsing as "Integer" gives "_ Integer".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("_ "), context.childDecoratedSynthesizedLazy(i_list, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs)}, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The `_` contributes no type, so the types are exactly the list child's.
				return context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Counts this `_` on top of the list's count; a list reporting 1 gives 2.
				return ((Integer) context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs)).intValue() + 1;
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		};
		// The list child receives the kinds left after this position. A non-empty inherited list
		// yields its tail, so [k1, k2, k3] passes on [k2, k3], the head being the kind for this
		// `_`. An empty list yields empty, and the pattern-failure error thunk is forced only in
		// the remaining fall-through branch.
		childInheritedAttributes[i_list][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) context.inherited(Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);} }); return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:598:4\n")));} }); return new PatternLazy<ConsCell, ConsCell>() { @Override public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {;
ConsCell scrutinee = scrutineeIter;
if (!scrutineeIter.nil()) { final Thunk<NKind> sub0 = new Thunk<NKind>(new Thunk.Evaluable<NKind>() { public final NKind eval() { return (NKind) scrutinee.head();} });
final Thunk<ConsCell> sub1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail();} });
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) matchFail.eval();} }); return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) matchFail2.eval();} }); return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> sub2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return sub1.eval();} });
// Reached when the scrutinee is empty, which maps to the empty list.
return sub2.eval();} }).eval();} }).eval();} }).eval();} if (scrutinee.nil()) { return ConsCell.nil; } else { return (ConsCell) matchFail.eval(); }}}.eval(context, (ConsCell) matchExpr.eval());} }).eval();} }).eval();
			}
		};
		// The errors collection may already have been registered by another contributor; creating
		// it only when absent keeps a single collection, so every piece added to it is kept.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs]).addPiece(new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Produces a one-element list holding an error at the `_` token's location when
				// the list's types has length greater than 0, and an empty list otherwise. For `_
				// Integer`, whose list gives one type, gt(1, 0) is true and one error results; a
				// list contributing no types gives none.
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_list, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs)}, null);} }), Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((TUnderScore_t) context.childAsIs(i__G_1)).location, new StringCatter("Missing type argument cannot be followed by a provided argument"));} }), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	/**
	 * Runtime-type helper used to rebuild this production from AST values and to describe its
	 * shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeListConsMissing> {
		@Override
		public PtypeListConsMissing reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeListConsMissing AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListConsMissing expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListConsMissing expected "
					+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
					+ Util.namesToString(annotationNames, "none") + ".");
			}
			final Object underscore, list;
			final Object location;
			// Each child and the annotation are reified separately, so a failure is wrapped with
			// the production name and either the child's name, count and index or the annotation's
			// name.
			try {
				underscore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "_G_1", 2, 0, e);
			}
			try {
				list = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "list", 2, 1, e);
			}
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "silver:core:location", e);
			}
			return new PtypeListConsMissing(underscore, list, location);
		}
		@Override
		public PtypeListConsMissing constructDirect(final Object[] args, final Object[] annos) {
			// Reads arguments by position: args holds underscore then list, and the counter resets
			// to 0 so location is read from annos.
			int counter = 0;
			final Object underscore = args[counter++];
			final Object list = args[counter++];
			counter = 0;
			final Object location = annos[counter++];
			return new PtypeListConsMissing(underscore, list, location);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:typeListConsMissing";
		}
		@Override
		public RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() {
			return NTypeExprs.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The production's signature, shown as text.
			return "top::TypeExprs ::= '_' list::TypeExprs ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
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
	@Override
	public RTTIManager.Prodleton<PtypeListConsMissing> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PtypeListConsMissing> prodleton = new Prodleton();
	/**
	 * Builds nodes from positional arrays, with children[0] as the token, children[1] as the list
	 * and annotations[0] as the location; the origin context is not passed on.
	 */
	public static final class Factory extends NodeFactory<NTypeExprs> {
		@Override
		public final NTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeListConsMissing(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type that takes the two children and then the location
			// annotation, in that order, and yields TypeExprs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeListConsMissing";
		}
	}
	/**
	 * Shared factory instance used to construct this production.
	 */
	public static final NodeFactory<NTypeExprs> factory = new Factory();
}
