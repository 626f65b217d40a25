/*
 * Defines how values are turned into documents: implementors supply pp, and show is derived from
 * it by default. show returns a two-argument function that passes its first argument, plus the pp
 * document of its second, to PshowDoc, producing a String. Both are passed in thunks, so neither
 * argument is read until PshowDoc demands it.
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

public interface CShow {
	public default CShow currentInstance() { return this; }
	public abstract NodeFactory<NDocument> getMember_pp();
	public default NodeFactory<StringCatter> getMember_show() {
		final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<StringCatter>() {
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (StringCatter)PshowDoc.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Util.demandIndex(args, 0);
					}
				}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Goes through currentInstance rather than this directly, so an
						// implementation that overrides currentInstance decides which pp is used.
						return ((NodeFactory<NDocument>)Util.uncheckedCast(CShow.this.currentInstance().getMember_pp())).invoke(originCtx,
							new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return Util.demandIndex(args, 1);
								}
							})}, null);
					}
				}));
			}
			@Override
			public final TypeRep getType() {
				final TypeRep typeVar = new VarTypeRep();
				// Integer, then any type, to String: args[0] goes to PshowDoc as is, and args[1]
				// is the value rendered.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), typeVar), new BaseTypeRep("String"));
			}
			@Override
			public final String toString() { return "lambda at silver:langutil:pp:Show.sv:22:4"; }
		};
	}
}
