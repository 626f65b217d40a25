/*
 * Adapts any Show dictionary into a ShowTuple dictionary. It holds the element's Show, and its
 * ppTuple factory delegates to that Show's pp factory, passing the single argument on without
 * forcing it. Each call to getMember_ppTuple creates a new factory object.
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
import common.VarTypeRep;

/**
 * ShowTuple instance for any showable value that is not a pair: the last component of a tuple,
 * rendered with its Show. In pair(1, pair(2, 3)) it renders the 3.
 */
public class Isilver_langutil_pp_ShowTuple_a0 implements CShowTuple {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Show dictionary for the element type; its pp factory produces the Document.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;
	public Isilver_langutil_pp_ShowTuple_a0(final CShow d_silver_langutil_pp_Show_a0) {
		super();
		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
	}
	@Override
	public NodeFactory<NDocument> getMember_ppTuple() {
		return new NodeFactory<NDocument>() {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The argument is wrapped in a Thunk that demands args[0] only when pp asks for
				// it; the named-argument array is passed as null.
				return ((NodeFactory<NDocument>)Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Util.demandIndex(args, 0);
					}
				})}, null);
			}
			@Override
			public final TypeRep getType() {
				// A new type variable on each call, so every use unifies independently.
				final TypeRep typeVar = new VarTypeRep();
				// The type is a fresh type variable to Document.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVar), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:80:12"; }
		};
	}
}
