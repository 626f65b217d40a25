/*
 * Builds, without touching the file system, an IO that checks the two folders of a BuildEnv.
 * invoke decorates a node for the function around its single benv child and returns a PstateIO.
 * Its callback does the work only when the IO is run with a token: it reads silverHome and
 * silverGen from the decorated BuildEnv and asks isDirectoryT about each in turn, passing the
 * token from one call to the next. It then returns the final token with the list of messages. The
 * rest of the class gives the runtime the node's child, local and type information.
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

import silver.compiler.driver.util.NBuildEnv;
import silver.core.NIO;
import silver.core.NIOVal;
import silver.core.PisDirectoryT;
import silver.core.Pioval;
import silver.core.PstateIO;

// Signature: silver:compiler:driver:checkEnvironment
// Types   : silver:compiler:driver:util:BuildEnv -> silver:core:IO<[String]>
/**
 * Looks at the folders of a build: the home folder and the folder for generated files must exist.
 * Gives one message for each that does not, none when both do.
 */
public final class PcheckEnvironment extends FunctionNode {

	// index of the benv child
	public static final int i_benv = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_checkEnvironment;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or, once getChild_benv has run, the BuildEnv itself.
	 */
	private Object child_benv;

	public PcheckEnvironment(final Object c_benv) {
		super();
		this.child_benv = c_benv;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final NBuildEnv getChild_benv() {
		final NBuildEnv result = (NBuildEnv) Util.demand(this.child_benv);
		this.child_benv = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index gives null rather than throwing.
		switch(index) {
			case 0 : return this.getChild_benv();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Unlike getChild, this returns the field as it is, without forcing it.
			case 0 : return this.child_benv;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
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
		return "silver:compiler:driver:checkEnvironment";
	}

	public static NIO invoke(final OriginContext originCtx, final Object c_benv) {
		try {
			// The node is decorated once per invoke. The callback below captures it, so every run
			// of the returned IO reads the same decorated benv.
			final DecoratedNode context = new PcheckEnvironment(c_benv).decorate(originCtx);
			return new PstateIO(false, new NodeFactory<NIOVal>() {
				@Override
				public final NIOVal invoke(final OriginContext originCtx, final Object[] ioArgs, final Object[] namedArgs) {
					// childDecorated gives the benv child decorated within this node, and both
					// folder paths are read from it as plain strings.
					final DecoratedNode benv = context.childDecorated(i_benv);
					final String home = benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv).toString();
					final String gen = benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv).toString();
					// The home is looked at first, then the generated folder; the token goes through both.
					final NIOVal homeIsDir = PisDirectoryT.invoke(originCtx, new StringCatter(home), Util.demandIndex(ioArgs, 0));
					final NIOVal genIsDir = PisDirectoryT.invoke(originCtx, new StringCatter(gen), homeIsDir.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal));
					// Messages go in the order of the checks. With both folders missing the list
					// is [home message, generated-folder message]; with both present it is empty.
					final java.util.List<Object> errors = new java.util.ArrayList<Object>();
					// isDirectoryT's value is a Boolean, and false means the path is not a
					// directory.
					if (!((Boolean) homeIsDir.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).booleanValue()) {
						errors.add(new StringCatter("The Silver home folder " + home + " does not exist. Set SILVER_HOME to the Silver home folder, or give it with --silver-home."));
					}
					if (!((Boolean) genIsDir.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).booleanValue()) {
						errors.add(new StringCatter("The folder for generated files " + gen + " does not exist. Make it, or give another with SILVER_GEN or -G."));
					}
					// The result carries the token from after the second check, together with the
					// messages as a Silver list in the same order.
					return new Pioval(false, genIsDir.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal), ConsCell.fromList(errors));
				}

				@Override
				public final TypeRep getType() {
					// The callback's own type: it takes an IOToken and gives an IOVal of a list of
					// String.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
				}

				@Override
				public final String toString() {
					return "lambda at silver:compiler:driver:Command.sv:229:2";
				}
			});
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:checkEnvironment", t);
		}
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional children[0] is the BuildEnv; named arguments are not used.
			return PcheckEnvironment.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			// silver:compiler:driver:util:BuildEnv -> silver:core:IO<[String]>
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:checkEnvironment";
		}
	}
}
