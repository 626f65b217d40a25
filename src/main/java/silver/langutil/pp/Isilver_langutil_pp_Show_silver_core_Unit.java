/*
 * Supplies a pp function for Unit that ignores its argument and always returns the text document
 * ().
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;

public class Isilver_langutil_pp_Show_silver_core_Unit extends Object implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument> () {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
				// args is never read, so the argument is never forced.
				return new Ptext(false, new StringCatter("()"));
			}
			@Override
			public final TypeRep getType() {
				// Type: a one-argument function from Unit to Document, with no type variables
				// since Unit takes no parameters.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:84:7";
			}
		};
	}
}
