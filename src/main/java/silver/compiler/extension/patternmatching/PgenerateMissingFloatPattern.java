/*
 * Finds a float that is not in a given list and turns it into a pattern. Starting from initial, it
 * adds 1.0 until the value is absent from lst, then returns a float-literal pattern for that
 * value. Membership is tested with PcontainsBy using Float equality, and each step is a recursive
 * call to invoke with the same list. Both the pattern and its token carry the location from
 * PbogusLoc.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TFloat_t;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_Eq_Float;
import silver.core.PbogusLoc;
import silver.core.PcontainsBy;

public final class PgenerateMissingFloatPattern extends FunctionNode {
	public static final int i_lst = 0;
	public static final int i_initial = 1;
	/**
	 * Sizes every per-local array below; attrKey arguments must lie between 0 and num_local_attrs
	 * - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generateMissingFloatPattern;
	public static final String [] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Both children hold either the raw argument or, once their getter has run, its demanded
	 * value.
	 */
	private Object lst;
	private Object initial;

	public PgenerateMissingFloatPattern(final Object lst, final Object initial) {
		super();
		this.lst = lst;
		this.initial = initial;
	}

	/**
	 * Forces the list, caches it in the field and casts it to ConsCell.
	 */
	public final ConsCell getChild_lst() {
		final Object tmp = Util.demand(this.lst);
		this.lst = tmp;
		return (ConsCell)tmp;
	}

	/**
	 * The start value must demand to a Float, or the cast fails.
	 */
	public final Float getChild_initial() {
		final Object tmp = Util.demand(this.initial);
		this.initial = tmp;
		return (Float)tmp;
	}

	/**
	 * Index 0 is the list and index 1 the start value; any other index yields null.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_lst();
			case 1: return this.getChild_initial();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.lst;
			case 1: return this.initial;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int attrKey) { return localInheritedAttributes[attrKey]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int attrKey) { return childInheritedAttributes[attrKey]; }

	@Override
	public Lazy getLocal(final int attrKey) { return localAttributes[attrKey]; }

	@Override
	public Lazy getLocalDecSite(final int attrKey) { return localDecSites[attrKey]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int attrKey) {
		return occurs_local[attrKey];
	}

	@Override public String getName() { return "silver:compiler:extension:patternmatching:generateMissingFloatPattern"; }
	/**
	 * Example: for lst [1.0, 2.0] and initial 1.0, the value 1.0 is present, so the call recurses
	 * with 2.0. That value is also present, so it recurses with 3.0, which is absent, and a
	 * pattern for 3.0 is returned. An empty list yields a pattern for initial at once. Each value
	 * found in the list adds one Java call frame.
	 */
	public static NPattern invoke(final OriginContext originCtx, final Object lst, final Object initial) {
		try {
			final DecoratedNode context = (DecoratedNode)new PgenerateMissingFloatPattern(lst, initial).decorate(originCtx);
			// Step past values already in the list until one is found that is not
			if (PcontainsBy.invoke(originCtx, new NodeFactory<Boolean>() {
				// Wraps both lambda arguments in thunks and compares them with the eq member of
				// Float's Eq instance, returning its Boolean.
				@Override
				public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
					return (Boolean)new Isilver_core_Eq_Float().getMember_eq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Util.demandIndex(lambdaArgs, 0);
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Util.demandIndex(lambdaArgs, 1);
						}
					})}, null);
				}
				@Override
				public final TypeRep getType() {
					// Describes a two-argument function from Float and Float to Boolean.
					return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
				}
				@Override
				public final String toString() { return "lambda at silver:compiler:extension:patternmatching:Case.sv:725:23"; }
			}, context.childAsIsLazy(1), context.childAsIsLazy(0)).booleanValue())
				return invoke(originCtx, context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return (Float)context.childAsIs(1) + 1.0F;
					}
				}));
			else return new PfltPattern(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The token text is produced by the toString member of Float's ConvertiblePrim
					// instance applied to the start value.
					return new TFloat_t((StringCatter)new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new Object[] {context.childAsIsLazy(1)}, null), PbogusLoc.invoke(originCtx));
				}
			})), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return PbogusLoc.invoke(originCtx);
				}
			})));
		}
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateMissingFloatPattern", t); }
	}
	/**
	 * Maps children[0] to the list and children[1] to the start value; named arguments are
	 * ignored.
	 */
	public static final class Factory extends NodeFactory<NPattern> {
		public Factory() {}
		@Override
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgenerateMissingFloatPattern.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function from a list of Float and a Float to Pattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Float"))), new BaseTypeRep("Float")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:generateMissingFloatPattern"; }
	}
	/**
	 * Shared instance, so callers need not construct a Factory.
	 */
	public static final NodeFactory<NPattern> factory = new Factory();
}
