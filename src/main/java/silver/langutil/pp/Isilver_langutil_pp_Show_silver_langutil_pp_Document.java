/*
 * Show dictionary for Document whose pp factory hands back its argument.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

/**
 * Show instance for Document. A document is already rendered, so pp returns it unchanged.
 */
public class Isilver_langutil_pp_Show_silver_langutil_pp_Document implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Demands the first argument and casts it; a non-Document value throws
				// ClassCastException.
				return (NDocument)Util.demandIndex(args, 0);
			}
			@Override
			public final TypeRep getType() {
				// The type is Document to Document.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:41:7"; }
		};
	}
}
