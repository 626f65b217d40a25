/*
 * Shows a String as a quoted literal: the argument is escaped with PescapeString, wrapped in
 * double quotes, and the result becomes a text document.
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.PescapeString;

public class Isilver_langutil_pp_Show_String implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (NDocument)new Ptext(false,
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Appends nest as quote + (escaped + quote), so both quotes surround
							// the escaped text whatever it contains.
							return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new StringCatter("\""),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Escaping is applied only to the raw argument,
												// never to the added quote characters.
												return PescapeString.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return Util.demandIndex(args, 0);
													}
												}));
											}
										}),
											new StringCatter("\"")
										}, null);
									}
								})
							}, null);
						}
					})
				);
			}
			@Override
			public final TypeRep getType() {
				// Declared type is String to Document, a one-argument function.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:57:7"; }
		};
	}
}
