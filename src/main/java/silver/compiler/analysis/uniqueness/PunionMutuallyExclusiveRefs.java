/*
 * Merges two lists of (String, UniqueRefSite) pairs: the result is all of rs1, followed by those
 * pairs of rs2 whose key does not appear in rs1. For example, rs1 = [("x",a)] and rs2 =
 * [("x",b),("y",c)] give [("x",a),("y",c)]. Both children are held lazily, and invoke decorates a
 * fresh node so the body reads them through the decorated context. Factory lets the same function
 * be applied through the generic NodeFactory calling convention.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.Pfilter;
import silver.core.Plookup;

public final class PunionMutuallyExclusiveRefs extends FunctionNode {

	public static final int i_rs1 = 0;
	public static final int i_rs2 = 1;

	/**
	 * The size of every per-local table below comes from Init, so these arrays are filled in there
	 * rather than in this class.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_uniqueness_unionMutuallyExclusiveRefs;
	public final static String occurs_local[] = new String[num_local_attrs];
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for both children marks that neither child has an inherited-context type variable.
	 */
	public final static int[] childInhContextTypeVars = {-1,-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_rs1;
	private Object child_rs2;

	public PunionMutuallyExclusiveRefs(final Object c_rs1, final Object c_rs2) {
		super();
		this.child_rs1 = c_rs1;
		this.child_rs2 = c_rs2;
	}

	/**
	 * Forces the stored thunk and writes the forced list back, so later calls skip re-evaluation;
	 * getChildLazy then also returns the forced value.
	 */
	public final ConsCell getChild_rs1() {
		ConsCell result = (ConsCell) Util.demand(this.child_rs1);
		this.child_rs1 = result;
		return result;
	}

	public final ConsCell getChild_rs2() {
		ConsCell result = (ConsCell) Util.demand(this.child_rs2);
		this.child_rs2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_rs1: return getChild_rs1();
			case i_rs2: return getChild_rs2();
			default: return null;
		}
	}

	/**
	 * Returns the child exactly as stored, which may still be an unforced thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_rs1: return this.child_rs1;
			case i_rs2: return this.child_rs2;
			default: return null;
		}
	}

	/**
	 * Neither child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_rs1, final Object c_rs2) {
		try {
			final DecoratedNode context;
			// Decoration supplies the context whose childAsIsLazy(0) and (1) the body reads; both
			// are passed on without being forced here.
			context = (new PunionMutuallyExclusiveRefs(c_rs1, c_rs2)).decorate(originCtx);
			// The list Semigroup append is built from the Alt instance for lists, so rs1 comes
			// first, unchanged, and the filtered rs2 follows.
			return (ConsCell) ((NodeFactory) Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {
				context.childAsIsLazy(0),
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Keeps each pair of rs2 for which the predicate holds, in rs2 order;
						// duplicate keys inside rs2 itself are not removed.
						return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {

							@Override
							public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
								// Looks up the pair's first component among rs1's keys using
								// String equality and negates isJust, so the pair is kept only
								// when the key is absent from rs1; rs1's entry therefore wins on a
								// shared key.
								return !((Boolean) (Plookup.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return ((NPair) Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}), context.childAsIsLazy(0)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)));
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))), new BaseTypeRep("Boolean"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:analysis:uniqueness:UniqueRefSite.sv:30:23";
							}

						}, context.childAsIsLazy(1));
					}
				})
			}, null);
		} catch (Throwable t) {
			// Any failure in the body is rethrown with the function's name attached, keeping the
			// original as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs", t);
		}
	}

	public final static NodeFactory<ConsCell> factory = new Factory();

	/**
	 * Adapts the positional-array calling convention to invoke; named arguments are ignored.
	 */
	public final static class Factory extends NodeFactory<ConsCell> {

		public Factory() {
			super();
		}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] becomes rs1 and children[1] becomes rs2, so swapping them changes which
			// list wins on a shared key.
			return PunionMutuallyExclusiveRefs.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Two lists of Pair(String, UniqueRefSite) in, one list of the same element type out.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs";
		}

	}
}
