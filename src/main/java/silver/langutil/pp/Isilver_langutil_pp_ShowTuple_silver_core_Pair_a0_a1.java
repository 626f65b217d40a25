/*
 * Renders a Pair as a tuple body. The first component goes through the element's Show instance,
 * followed by a comma and space, and then the second component goes through a ShowTuple instance,
 * so pairs nested in the second slot extend the comma-separated sequence. Both instances come from
 * the constructor and are used by every factory it returns. Each piece is a thunk, so a
 * component's document is built only when the enclosing cat is demanded; no brackets are added
 * here.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.NPair;

public class Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1 implements CShowTuple {
	static final DecoratedNode context = TopNode.singleton;
	public final CShow d_silver_langutil_pp_Show_a0;
	public final CShowTuple d_silver_langutil_pp_ShowTuple_a1;
	public Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1(final CShow d_silver_langutil_pp_Show_a0, final CShowTuple d_silver_langutil_pp_ShowTuple_a1) {
		super();
		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
		this.d_silver_langutil_pp_ShowTuple_a1 = d_silver_langutil_pp_ShowTuple_a1;
	}
	@Override
	public NodeFactory<NDocument> getMember_ppTuple() {
		return new NodeFactory<NDocument>() {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Result is cat(pp(fst), cat(text(", "), ppTuple(snd))); for example, a pair of 1
				// and x reads as 1, then a comma and space, then x's tuple rendering.
				return new Pcat(false,
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Each component document is passed through the Document Show
							// instance's pp before being concatenated.
							return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((NodeFactory<Object>)Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// args[0] is forced and cast to NPair, so a non-pair
											// argument fails here; its fst attribute is read
											// through attrAccessCopyPoly and passed lazily to the
											// element's pp.
											return originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
										}
									})}, null);
								}
							})}, null);
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Pcat(false,
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ptext(false, new StringCatter(", "));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The second slot is rendered with ppTuple rather
												// than pp, so a nested pair there continues the same
												// comma-separated sequence.
												return ((NodeFactory<NDocument>)Util.uncheckedCast(d_silver_langutil_pp_ShowTuple_a1.getMember_ppTuple())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
													}
												})}, null);
											}
										})}, null);
									}
								})
							);
						}
					})
				);
			}
			@Override
			public final TypeRep getType() {
				final TypeRep typeVar1 = new VarTypeRep();
				final TypeRep typeVar2 = new VarTypeRep();
				// Declared type: a one-argument function from a Pair of two fresh type variables
				// to Document.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), typeVar1), typeVar2)), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:74:12"; }
		};
	}
}
