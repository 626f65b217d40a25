/*
 * Turns the raw argument list into an EitherT over IO that yields either a RunError or the pair of
 * read arguments and BuildEnv. invoke decorates a node for the function around the args child and
 * decorates the result of interpretCmdArgs under it. Before any IO it checks two failures: an
 * option error, then an empty list of remaining arguments. Only when both pass does it bind
 * determineBuildEnv's result to a continuation that pairs the decorated arguments with the
 * BuildEnv through pure. The other members give the runtime the child, local and type tables of
 * the node.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.NEitherT;
import silver.core.NMaybe;
import silver.core.Ppair;
import silver.util.cmdargs.PflagSpecsToHelpText;
import silver.util.cmdargs.PinterpretCmdArgs;

// Signature: silver:compiler:driver:computeEnv
// Types   : [String] -> silver:core:EitherT<silver:compiler:driver:RunError silver:core:IO silver:core:Pair<Decorated silver:util:cmdargs:CmdArgs silver:compiler:driver:util:BuildEnv>>
/**
 * Reads the program's arguments against the driver's flags and finds the folders of the build. An
 * unknown option, an option without its parameter, or no grammar name stops the run with status 1
 * and the usage text; otherwise the read arguments come with the BuildEnv that determineBuildEnv
 * makes of them.
 */
public final class PcomputeEnv extends FunctionNode {

	// index of the args child
	public static final int i_args = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_computeEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument list as given, possibly a thunk, until getChild_args replaces it with the
	 * demanded ConsCell.
	 */
	private Object child_args;

	public PcomputeEnv(final Object c_args) {
		super();
		this.child_args = c_args;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final ConsCell getChild_args() {
		final ConsCell result = (ConsCell) Util.demand(this.child_args);
		this.child_args = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 is the only child: getChild forces it, getChildLazy returns it unforced, and
			// other indices give null.
			case 0 : return this.getChild_args();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_args;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// The args child has no decoration site.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:driver:computeEnv";
	}

	public static NEitherT invoke(final OriginContext originCtx, final Object c_args) {
		try {
			// The read arguments are decorated under this node, so it must exist before them.
			final DecoratedNode context = new PcomputeEnv(c_args).decorate(originCtx);
			// The arguments are read against the driver's flags.
			final DecoratedNode a = PinterpretCmdArgs.invoke(originCtx, Init.global_driverFlags, context.childAsIsLazy(i_args)).decorate(context, (Lazy[]) null);
			// The usage text is built on every call, even when neither error path uses it. It is
			// the fixed first line, a blank line and "Flag options:", then the help text made from
			// the same driverFlags the arguments were read against.
			final String usage = "Usage: silver [options] grammar:to:build\n\nFlag options:\n" + PflagSpecsToHelpText.invoke(originCtx, Init.global_driverFlags).toString();
			// cmdError is a Maybe of the message; Just means the arguments could not be read.
			final NMaybe error = (NMaybe) a.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs);
			if (((Boolean) error.synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) {
				// Status 1 with the message, a blank line and the usage, so the reason comes first
				// and the usage text follows it.
				return PthrowRunError.invoke(originCtx, Integer.valueOf(1), new StringCatter(error.synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe).toString() + "\n\n" + usage));
			}
			// Checked only after the option error, so when both apply the option error is the one
			// reported. An empty argument list leaves nothing in cmdRemaining and ends here.
			if (((ConsCell) a.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs)).nil()) {
				return PthrowRunError.invoke(originCtx, Integer.valueOf(1), new StringCatter("No grammar to build was given.\n\n" + usage));
			}
			// determineBuildEnv(a) >>= (\benv -> pure((a, benv)))
			return (NEitherT) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return PdetermineBuildEnv.invoke(originCtx, a);
				}
			}), new NodeFactory<NEitherT>() {
				@Override
				public final NEitherT invoke(final OriginContext originCtx, final Object[] benvArgs, final Object[] namedArgs) {
					// pure wraps a Pair. Its first element is the decorated arguments a, the same
					// node given to determineBuildEnv; its second is a thunk over the
					// continuation's first argument, the BuildEnv.
					return (NEitherT) new Isilver_core_Applicative_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_pure().invoke(originCtx, new Object[] {new Ppair(false, a, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return Util.demandIndex(benvArgs, 0);
						}
					}))}, null);
				}

				@Override
				public final TypeRep getType() {
					// Type of the continuation: BuildEnv to an EitherT of RunError over IO that
					// gives the Pair.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:RunError")), new BaseTypeRep("silver:core:IO")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
				}

				@Override
				public final String toString() {
					return "lambda at silver:compiler:driver:Command.sv:171:4";
				}
			}}, null);
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:computeEnv", t);
		}
	}

	public static final NodeFactory<NEitherT> factory = new Factory();

	public static final class Factory extends NodeFactory<NEitherT> {
		@Override
		public final NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the argument list, passed on as it is.
			return PcomputeEnv.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			// [String] -> silver:core:EitherT<silver:compiler:driver:RunError silver:core:IO silver:core:Pair<Decorated silver:util:cmdargs:CmdArgs silver:compiler:driver:util:BuildEnv>>
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:RunError")), new BaseTypeRep("silver:core:IO")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:computeEnv";
		}
	}
}
