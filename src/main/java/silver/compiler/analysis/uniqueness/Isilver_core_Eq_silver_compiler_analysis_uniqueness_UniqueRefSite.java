/*
 * Supplies equality for UniqueRefSite values: two sites are equal exactly when their refSet
 * annotations are equal as lists of strings. The eq member returns a two-argument function node
 * that casts each argument to ArefSet, reads its refSet annotation lazily, and hands both to the
 * list-of-String equality.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;

public class Isilver_core_Eq_silver_compiler_analysis_uniqueness_UniqueRefSite implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	@Override
	public NodeFactory<Boolean> getMember_eq()
	{
		return new NodeFactory<Boolean>() {


			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Each refSet is wrapped in a Thunk, so an argument is only cast and read when the
				// list equality demands it. Element-wise String equality means order and
				// duplicates count: ["a","b"] is not equal to ["b","a"].
				return (Boolean) ((NodeFactory) Util.<NodeFactory>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq())).invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return ((ArefSet) Util.demandIndex(args, 0)).getAnno_silver_compiler_analysis_uniqueness_refSet();}}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return ((ArefSet) Util.demandIndex(args, 1)).getAnno_silver_compiler_analysis_uniqueness_refSet();}})
				}, null);
			}

			@Override
			public final TypeRep getType() {
				// Describes the function as taking two UniqueRefSite arguments and yielding
				// Boolean, matching the two indices read from args above.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")), new BaseTypeRep("Boolean"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:compiler:analysis:uniqueness:UniqueRefSite.sv:36:7";
			}

		};
	}
}
