/*
 * Renders a list as a bracketed document: each element is mapped through the element type's pp,
 * the resulting documents are joined by PppImplode with ", " as the separator, and the whole is
 * placed between "[" and "]". The element instance is fixed at construction and shared by every
 * factory returned. Every step is nested in thunks, so no element is rendered until the document
 * is demanded.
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

import silver.core.Isilver_core_Functor_List;

public class Isilver_langutil_pp_Show_List_a0 implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	public final CShow d_silver_langutil_pp_Show_a0;
	public Isilver_langutil_pp_Show_List_a0(final CShow d_silver_langutil_pp_Show_a0) {
		super();
		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
	}
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Structure is cat(cat(text("["), pp(implode(", ", map(pp, list)))), text("]"));
				// for example, with Show Integer the elements 1 and 2 give "[", then their texts
				// joined by PppImplode with ", ", then "]".
				return (NDocument)new Pcat(false,
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Pcat(false,
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ptext(false, new StringCatter("["));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PppImplode.invoke(originCtx,
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return new Ptext(false, new StringCatter(", "));
														}
													}),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// Map from the List Functor instance receives the
															// element pp factory itself as the function,
															// applying it to each element of args[0].
															return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp());
																}
															}),
																new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return Util.demandIndex(args, 0);
																	}
																})
															}, null);
														}
													})
												);
											}
										})}, null);
									}
								})
							);
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Ptext(false, new StringCatter("]"));
						}
					})
				);
			}
			@Override
			public final TypeRep getType() {
				final TypeRep typeVar = new VarTypeRep();
				// Declared type: a list of a fresh type variable to Document.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), typeVar)), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:61:7"; }
		};
	}
}
