/*
 * Renders a Pair as a parenthesized, comma-separated Document. The first component is drawn with
 * an ordinary Show instance, while the second is drawn with a ShowTuple instance's ppTuple. Both
 * components are read from argument 0 through the fst and snd synthesized attributes. Each
 * rendered part is passed through the Document Show instance's pp before concatenation.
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

public class Isilver_langutil_pp_Show_silver_core_Pair_a0_a1 extends Object implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	public final CShow d_silver_langutil_pp_Show_a0;
	/**
	 * Renders the second component and is called through getMember_ppTuple rather than
	 * getMember_pp.
	 */
	public final CShowTuple d_silver_langutil_pp_ShowTuple_a1;
	public Isilver_langutil_pp_Show_silver_core_Pair_a0_a1 (final CShow showFst, final CShowTuple showTuple) {
		super();
		this.d_silver_langutil_pp_Show_a0 = showFst;
		this.d_silver_langutil_pp_ShowTuple_a1 = showTuple;
	}
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument> () {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
				// Structure is Pcat(Pcat("(", first), Pcat(Pcat(", ", second), ")")). If the first
				// renders as 1 and ppTuple gives 2 for the second, the document reads (1, 2).
				// There is no pattern match, so any NPair is accepted without an error path.
				return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
					@Override
					public final Object eval() {
						return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
							@Override
							public final Object eval() {
								return new Ptext(false, new StringCatter("("));
							}
						}), new Thunk(new Thunk.Evaluable<Object> () {
							@Override
							public final Object eval() {
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
									@Override
									public final Object eval() {
										return ((NodeFactory<Object>)(Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp()))).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
											@Override
											public final Object eval() {
												// Argument 0 is forced and cast to NPair inside this
												// thunk, separately from the snd read below. The
												// first component is fetched only if this thunk
												// runs.
												return originCtx.attrAccessCopyPoly(((NPair)Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object> () {
					@Override
					public final Object eval() {
						return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
							@Override
							public final Object eval() {
								return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
									@Override
									public final Object eval() {
										return new Ptext(false, new StringCatter(", "));
									}
								}), new Thunk(new Thunk.Evaluable<Object> () {
									@Override
									public final Object eval() {
										return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
											@Override
											public final Object eval() {
												return ((NodeFactory<Object>)(Util.uncheckedCast(d_silver_langutil_pp_ShowTuple_a1.getMember_ppTuple()))).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
													@Override
													public final Object eval() {
														// Reads snd the same way, through attrAccessCopyPoly
														// on the synthesized attribute of the forced NPair.
														return originCtx.attrAccessCopyPoly(((NPair)Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
													}
												})}, null);
											}
										})}, null);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object> () {
							@Override
							public final Object eval() {
								return new Ptext(false, new StringCatter(")"));
							}
						}));
					}
				}));
			}
			@Override
			public final TypeRep getType() {
				// Two fresh type variables stand for the pair's component types.
				final VarTypeRep fstType = new VarTypeRep();
				final VarTypeRep sndType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), fstType), sndType)), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:66:7";
			}
		};
	}
}
