/*
 * Supplies Show for Integer: pp puts the text from the Integer ConvertiblePrim toString into a
 * text document.
 */
package silver.langutil.pp;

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

import silver.core.Isilver_core_ConvertiblePrim_Integer;

public class Isilver_langutil_pp_Show_Integer implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The text is a thunk, so the argument is forced and converted only when the
				// document's content is demanded; each evaluation builds a new converter instance.
				return (NDocument)new Ptext(false,
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							})}, null);
						}
					})
				);
			}
			@Override
			public final TypeRep getType() {
				// Declared type is Integer to Document, a one-argument function.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:45:7"; }
		};
	}
}
