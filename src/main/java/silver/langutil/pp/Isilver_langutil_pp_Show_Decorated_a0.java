/*
 * Supplies Show for decorated nodes by reading one synthesized attribute of the node as its
 * document; the constructor's index fixes which attribute is read.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_langutil_pp_Show_Decorated_a0 implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Attribute index handed to synthesized; the attribute it names must hold a Document, or the
	 * cast in invoke fails.
	 */
	public final int d_silver_langutil_pp_a0;
	public Isilver_langutil_pp_Show_Decorated_a0(final int d_silver_langutil_pp_a0) {
		super();
		this.d_silver_langutil_pp_a0 = d_silver_langutil_pp_a0;
	}
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Forces args[0] at once instead of through a thunk; an argument that is not a
				// DecoratedNode fails the cast.
				return (NDocument)((DecoratedNode)Util.demandIndex(args, 0)).synthesized(d_silver_langutil_pp_a0);
			}
			@Override
			public final TypeRep getType() {
				final TypeRep typeVar = new VarTypeRep();
				final TypeRep typeVar2 = new VarTypeRep();
				// Declared type: Decorated of a fresh type variable to Document.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(typeVar)), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:31:7"; }
		};
	}
}
