/*
 * Supplies a pp function that turns its single argument into a Document. It decorates the argument
 * at the top-level context and reads one synthesized attribute, whose index is fixed when the
 * instance is built.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_langutil_pp_Show_a0 extends Object implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	public final int d_silver_langutil_pp_a0;
	public Isilver_langutil_pp_Show_a0 (final int value) {
		super();
		this.d_silver_langutil_pp_a0 = value;
	}
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument> () {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
				// Forces argument 0 and decorates it with a null Lazy array. It then returns the
				// synthesized value at index d_silver_langutil_pp_a0, cast to NDocument.
				return (NDocument)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(d_silver_langutil_pp_a0);
			}
			@Override
			public final TypeRep getType() {
				// A new type variable per call stands for the argument type, so the reported type
				// is a function from any type to Document.
				final VarTypeRep argType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), argType), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:27:7";
			}
		};
	}
}
